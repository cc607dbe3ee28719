/*
 * Forwards each volume level from the recorder to the manager's listener.
 */
package com.torveria.duapp.libs.duSpeechRecognizer

internal class StartRecognitionVolumeHandler(private val manager: RecognitionManager) : (Float) -> Unit {

    override fun invoke(volume: Float) {
        manager.listener?.onVolume(volume)
    }
}
