/*
 * Adds to the recognize task contract a call that starts speech recognition for one request.
 */
package com.peltelin.driver.order_serving.voiceassistant.recognition

interface AssistantRecognizeTask : RecognizeTask {
    fun startAsr(timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?)
}
