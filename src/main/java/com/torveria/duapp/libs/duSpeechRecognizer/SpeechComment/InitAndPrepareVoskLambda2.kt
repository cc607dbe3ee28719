/*
 * Defines a zero-argument function object on the Kotlin Lambda base that returns an untyped
 * result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class InitAndPrepareVoskLambda2() : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        throw NullPointerException()
    }
}
