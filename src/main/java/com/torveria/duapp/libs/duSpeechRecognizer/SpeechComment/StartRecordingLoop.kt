/*
 * Runs a suspending block over a CoroutineScope that waits one second before going on, but only
 * while the scope is active. create makes a new instance tied to the given completion and stores
 * the scope argument, and invoke starts that instance with a Unit success. In invokeSuspend, label
 * 0 is the first entry and label 1 the resume after the delay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.torveria.duapp.libs.duSpeechRecognizer.SpeechComment

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class StartRecordingLoop(completion: Continuation<Any?>?) : SuspendLambda(2, completion),
        Function2<CoroutineScope?, Continuation<Unit?>, Any?> {
    @JvmField var label: Int = 0
    /**
     * Holds the create argument untyped, carrying it across the suspension until the first entry
     * casts it to CoroutineScope.
     */
    @JvmField var scope: Any? = null

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val loop: StartRecordingLoop = StartRecordingLoop(completion as Continuation<Any?>)
        loop.scope = value
        return loop
    }

    public override fun invoke(p1: CoroutineScope?, p2: Continuation<Unit?>): Any? {
        return (create(p1, p2) as StartRecordingLoop).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val scope = this.scope as CoroutineScope
                // A cancelled or finished scope ends the block at once with Unit and skips the
                // delay.
                if (!scope.isActive) {
                    return Unit
                }
                this.scope = scope
                // Label is advanced before the delay starts, so when the delay resumes this
                // continuation it enters branch 1.
                label = 1
                // waits one second and then resumes this continuation
                if (suspend { delay(1000L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    // When the delay really suspends, the marker is handed up so the caller stops
                    // here. If the delay completes at once, control falls through past the when.
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> {
                // On resume, a failed delay, such as one cut short by cancellation, is rethrown
                // here.
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        System.currentTimeMillis()
        throw NullPointerException()
    }
}
