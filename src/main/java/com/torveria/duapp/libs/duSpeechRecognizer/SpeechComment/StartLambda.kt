/*
 * Runs a suspending block that takes a CoroutineScope as a two-state machine keyed on label. The
 * first entry moves label to 1, a resume in state 1 checks its result and finishes with Unit, and
 * any other label means resume was called before invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope

internal class StartLambda() : SuspendLambda(2), Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
    @JvmField var label: Int = 0

    init {
        throw NullPointerException()
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

    public override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as StartLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Label is set before leaving this state, so the next resume enters branch 1
                // rather than repeating this one.
                label = 1
                throw NullPointerException()
            }
            1 -> {
                // A failed resume value is rethrown; otherwise control falls through to return
                // Unit.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
