/*
 * Wraps a suspending block that takes a CoroutineScope. invoke builds a fresh instance through
 * create and starts it straight away with a Unit success, and invokeSuspend rethrows any failure
 * it is handed before going on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

internal class RecordAudioLambda() : SuspendLambda(2), Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
    init {
        throw NullPointerException()
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

    public override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as RecordAudioLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failed Result is rethrown here, so an exception delivered on resume surfaces inside
        // this block.
        result.throwOnFailure()
        throw NullPointerException()
    }
}
