/*
 * Passes recorder error codes and messages straight to the manager's listener.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

internal class StartRecognitionErrorHandler(private val manager: RecognitionManager) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        manager.listener?.onError(code, message)
    }
}
