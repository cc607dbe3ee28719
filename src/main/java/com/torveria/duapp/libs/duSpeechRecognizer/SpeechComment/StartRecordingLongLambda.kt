/*
 * Defines a function object that takes one Long value and returns an untyped result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class StartRecordingLongLambda() : Lambda<Any?>(0), Function1<Long, Any?> {
    public override fun invoke(value: Long): Any? {
        throw NullPointerException()
    }
}
