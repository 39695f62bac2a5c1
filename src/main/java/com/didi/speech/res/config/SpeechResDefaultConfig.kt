/*
 * Holds the assignable fallback resource-list JSON, empty until set.
 */
package com.didi.speech.res.config

object SpeechResDefaultConfig {

    // 默认资源列表配置（json 数组）
    private const val DEFAULT_RES_LIST = ""

    var defaultResListConfig: String = DEFAULT_RES_LIST
}
