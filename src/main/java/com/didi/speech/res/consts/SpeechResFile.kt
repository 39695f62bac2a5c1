/*
 * Defines the root directory name for speech resource files.
 */
package com.didi.speech.res.consts

/**
 * Desc: 文件相关
 */
object SpeechResFile {
    const val RES_ROOT_DIR = "speech_res"
}
