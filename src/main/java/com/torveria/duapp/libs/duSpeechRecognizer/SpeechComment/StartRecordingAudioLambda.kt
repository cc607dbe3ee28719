/*
 * Defines a function object that receives a nullable chunk of audio bytes and returns an untyped
 * result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class StartRecordingAudioLambda() : Lambda<Any?>(0), Function1<ByteArray?, Any?> {
    public override fun invoke(audio: ByteArray?): Any? {
        throw NullPointerException()
    }
}
