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

    /** Prepares a recognition for the search box (a no-op while one is already preparing). */
    fun start() {
        recognitionManager?.prepareRecognition(BusinessSource.COMMUNITY_SEARCH)
    }

    /** Ends the recognition; the listener hears onStop. */
    fun stop() {
        recognitionManager?.finishRecognition(true)
    }

    companion object {
        @JvmField
        var instance: SpeechRecognizer? = null
    }
}
