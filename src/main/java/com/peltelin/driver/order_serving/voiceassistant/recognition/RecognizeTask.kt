/*
 * Contract for a recognition task that can be initialized, cancelled and released.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface RecognizeTask {
    fun init(): RecognizeTask

    fun cancelRecognizeTask(needCallback: Boolean)

    fun release()
}
