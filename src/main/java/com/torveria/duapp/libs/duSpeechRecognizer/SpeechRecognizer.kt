package com.torveria.duapp.libs.duSpeechRecognizer

import android.content.Context

/**
 * The process-wide speech input (companion [instance]): holds the listener and the recognition
 * manager that app.voice.input.VoiceInputController sets up; start and stop drive that manager.
 */
class SpeechRecognizer(@JvmField val context: Context) {
    @JvmField
    var listener: RecognitionCallback? = null

    @JvmField
    var recognitionManager: RecognitionManager? = null

    /** Starts listening: the microphone's audio goes to the prepared recognition. */
    fun start() {
        recognitionManager?.startRecognition()
    }

    /** Ends listening; once the recognizer has delivered its last result the listener hears onStop. */
    fun stop() {
        recognitionManager?.stopRecognition(true)
    }

    companion object {
        @JvmField
        var instance: SpeechRecognizer? = null
    }
}
