/*
 * Defines a function object that takes one Float value and returns an untyped result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class StartRecordingFloatLambda() : Lambda<Any?>(0), Function1<Float, Any?> {
    public override fun invoke(value: Float): Any? {
        throw NullPointerException()
    }
}
