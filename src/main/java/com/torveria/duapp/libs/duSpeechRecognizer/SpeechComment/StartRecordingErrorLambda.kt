/*
 * Defines a function object that receives an integer error code and a nullable message, returning
 * an untyped result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class StartRecordingErrorLambda() : Lambda<Any?>(0), Function2<Int, String?, Any?> {
    public override fun invoke(code: Int, message: String?): Any? {
        throw NullPointerException()
    }
}
