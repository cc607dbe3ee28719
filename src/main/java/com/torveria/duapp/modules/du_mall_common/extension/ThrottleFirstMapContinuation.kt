@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.torveria.duapp.modules.du_mall_common.extension

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * The state holder of a throttle-map collector's suspended emit (its owner collector is not in
 * this tree, so it is held untyped).
 */
internal class ThrottleFirstMapContinuation(
    owner: Any,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    @JvmField
    var `L$0`: Any? = null
    @JvmField
    var label: Int = 0
    var result: Result<Any?> = Result.success(null)
    @JvmField
    var `this$0`: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The incoming result is stored before the label changes, so the resumed state can read
        // it.
        this.result = result
        // Setting the sign bit keeps the state number in the low bits. For example, label 1
        // becomes 0x80000001.
        this.label = this.label or Int.MIN_VALUE
        throw NullPointerException()
    }
}
