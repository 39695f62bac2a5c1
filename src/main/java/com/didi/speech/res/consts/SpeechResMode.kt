package com.didi.speech.res.consts

/**
 * Desc: 资源下载模式
 */
object SpeechResMode {
    // 默认模式
    const val MODE_DEFAULT = 0
    // 启动模式
    const val MODE_LAUNCH = 1
    // 懒加载模式
    const val MODE_LAZY = 2
}
