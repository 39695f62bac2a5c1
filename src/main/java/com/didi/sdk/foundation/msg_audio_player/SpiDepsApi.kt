/*
 * Static entry points, callable from Java via @JvmStatic, that forward to a request-environment
 * service and a TTS service cached on first use.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {

        /**
         * Resolved on first access, then reused for every later call.
         */
        private val reqEnv by lazy { RequestEnvService.get() }

        private val ttsService by lazy { TTService.get() }

        @JvmStatic
        fun getApiV1DriverUrl() = reqEnv.apiV1DriverUrl


        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int =
                ttsService.playTts(voiceData, priority, listener, msgId, extInfo)


        /**
         * Forwards exactly like playTtsFromTrip and returns the service's int result unchanged.
         */
        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int =
                ttsService.playTts(voiceData, priority, listener, msgId, extInfo)


        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the service again here rather than using the cached ttsService.
            TTService.get().cancelTtsTask(taskId)
        }
    }

}
