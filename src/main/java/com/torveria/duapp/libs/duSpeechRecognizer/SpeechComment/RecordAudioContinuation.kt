/*
 * Keeps the resume state of a suspending audio-recording step. The result field holds what the
 * last resume delivered, and label records the state-machine position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class RecordAudioContinuation : ContinuationImpl(null) {
    @JvmField var result: Any? = null

    @JvmField var label: Int = 0

    init {
        throw NullPointerException()
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit and keeps the low bits, so a label of 1 becomes Int.MIN_VALUE or 1,
        // which is -2147483647, flagging that a resume has arrived.
        label = label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
