/*
 * Steps through an iterator of Animatable items inside a CoroutineScope, built as a suspend state
 * machine. create copies the receiving scope into a new instance, and invoke starts that instance
 * with a Unit result. invokeSuspend branches on label, and scope and iterator are kept in fields
 * so that they survive each suspension.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class AnimationSequencerExecuteLambda(p1: Int, p2: Continuation<Any?>?) :
    SuspendLambda(p1, p2), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    var iterator: Iterator<*>? = null
    /**
     * Resume point: 0 is first entry, 1 and 2 are resumption states, and any other value fails
     * with IllegalStateException.
     */
    var label = 0
    var scope: Any? = null

    constructor() : this(0, null) {
        throw NullPointerException()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val function = AnimationSequencerExecuteLambda(2, completion as Continuation<Any?>)
        function.scope = value
        return function as Continuation<Unit>
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as AnimationSequencerExecuteLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val iterator: Iterator<*>?
        val scope: CoroutineScope
        when (label) {
            0 -> {
                result.getOrThrow()
                this.scope as CoroutineScope
                throw NullPointerException()
            }
            1 -> {
                iterator = this.iterator
                scope = this.scope as CoroutineScope
                result.getOrThrow()
                // A cancelled scope ends the sequence with Unit instead of advancing to another
                // step.
                if (!scope.isActive) return Unit
            }
            2 -> {
                iterator = this.iterator
                scope = this.scope as CoroutineScope
                result.getOrThrow()
                // An exhausted iterator completes the lambda with Unit after the last step.
                if (!iterator!!.hasNext()) return Unit
                val step = iterator.next() as Animatable
                if (!scope.isActive) return Unit
                step.javaClass
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Locals go back into the fields and label becomes 2, so the next resume re-enters the
        // step branch with the same iterator and scope.
        this.scope = scope
        this.iterator = iterator
        label = 2
        throw NullPointerException()
    }
}
