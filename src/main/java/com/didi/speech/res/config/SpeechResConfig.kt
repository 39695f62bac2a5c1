/*
 * Reads resource-download settings from one remote-config key: an on/off switch, a tracking flag
 * that is on only when it equals 1 (its default), and a JSON resource list parsed into
 * DownloadModel entries.
 */
package com.didi.speech.res.config

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.util.GsonUtil
import com.didi.speech.res.util.RemoteConfig
import com.didi.speech.res.util.SpeechLogger
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Desc: 资源配置
 */
object SpeechResConfig {

    // 开关
    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    // 资源列表
    private const val KEY_RES_LIST = "resList"

    /**
     * 是否允许
     */
    fun allow(): Boolean = RemoteConfig.getBoolean(SPEECH_RES_CONFIG)

    /**
     * 是否上报埋点
     */
    fun enableTrack(): Boolean =
        (RemoteConfig.getValue(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) as Number).toInt() == 1

    /**
     * 获取下载列表
     */
    fun getDownloadResList(): List<DownloadModel> {
        val value = RemoteConfig.getString(SPEECH_RES_CONFIG, KEY_RES_LIST, SpeechResDefaultConfig.defaultResListConfig)
        // An anonymous TypeToken subclass keeps the generic List<DownloadModel> type that erasure
        // would drop.
        val downloadResTypeToken = object : TypeToken<List<DownloadModel>>(){}
        return convertJSON<DownloadModel>(value, downloadResTypeToken.type).also {
            SpeechLogger.i("download res list:$it")
        }
    }

    private fun <T> convertJSON(json: String, type: Type): List<T> {
        // Empty input, a parse error or a null parse result all yield an empty list, never null.
        if (TextUtils.isEmpty(json)) {
            return ArrayList()
        }
        var list: List<T>? = null
        try {
            // Any Throwable from parsing is caught and logged with its stack trace.
            list = GsonUtil.fromJson(json, type)
        } catch (e: Throwable) {
            SpeechLogger.e("config json error:${Log.getStackTraceString(e)}")
        }
        return list ?: ArrayList()
    }
}
