/*
 * Defines resource-type codes built as prefix plus suffix, and classifies a type string by whether
 * it contains the TTS or assistant prefix.
 */
package com.didi.speech.res.consts

/**
 * Desc: 资源类型
 * ▏RES_XXX 是资源类型代号，用于业务层差异化处理与区分
 */
object SpeechResType {

    private const val RES_TTS_MODEL_PREFIX = "tts"
    const val RES_TTS_MODEL_NEW = "$RES_TTS_MODEL_PREFIX" + "_" + "new"

    /**
     * This is a substring test, not a prefix test, so "my_tts" also returns true.
     */
    fun isTTSRes(resType: String): Boolean = resType.contains(RES_TTS_MODEL_PREFIX)

    const val RES_TTS_MODEL_HTS = RES_TTS_MODEL_PREFIX + "_" + "hts"

    private const val RES_ASSISTANT_PREFIX = "assistant"
    const val RES_ASSISTANT_WORD = "$RES_ASSISTANT_PREFIX" + "_" + "word"
    const val RES_ASSISTANT_WAKEUP = "$RES_ASSISTANT_PREFIX" + "_" + "wakeup"

    fun isAssistantRes(resType: String): Boolean = resType.contains(RES_ASSISTANT_PREFIX)
}
