/*
 * Callback given to the local recognizer's stopGracefully; invoking it calls finishRecognition
 * with the stored finalReport.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

internal class StopRecognitionGracefullyTask3(
    private val manager: RecognitionManager,
    private val finalReport: Boolean
) : () -> Unit {

    override fun invoke() {
        manager.finishRecognition(triggerCallback = finalReport)
    }
}
