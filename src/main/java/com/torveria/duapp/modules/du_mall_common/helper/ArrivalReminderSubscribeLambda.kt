/*
 * Declares a two-argument suspend lambda over a CoroutineScope. Its invoke gets a fresh instance
 * from create and starts that instance's body by calling invokeSuspend with a successful Unit
 * result.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class ArrivalReminderSubscribeLambda :
    SuspendLambda(2, null), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    init {
        throw NullPointerException()
    }

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        throw NullPointerException()
    }

    public override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // The cast depends on create returning an instance of this same class.
        return (create(p1, p2) as ArrivalReminderSubscribeLambda)
            .invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        throw NullPointerException()
    }
}
