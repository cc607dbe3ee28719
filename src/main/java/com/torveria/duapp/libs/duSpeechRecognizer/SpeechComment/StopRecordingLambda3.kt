/*
 * Defines another zero-argument function object that returns an untyped result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class StopRecordingLambda3() : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        throw NullPointerException()
    }
}
