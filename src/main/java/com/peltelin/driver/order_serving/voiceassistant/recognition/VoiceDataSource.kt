/*
 * Contract for a voice source that is started, stopped and polled for frames, which may be null.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface VoiceDataSource {
    fun start()

    fun stop()

    /**
     * pcm 语音帧
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?

}
