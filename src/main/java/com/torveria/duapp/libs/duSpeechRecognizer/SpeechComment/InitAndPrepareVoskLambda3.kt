/*
 * Defines a function object that takes one nullable text string and returns an untyped result.
 */
package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.jvm.internal.Lambda

internal class InitAndPrepareVoskLambda3() : Lambda<Any?>(0), Function1<String?, Any?> {
    public override fun invoke(text: String?): Any? {
        throw NullPointerException()
    }
}
