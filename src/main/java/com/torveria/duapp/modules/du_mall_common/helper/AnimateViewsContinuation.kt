/*
 * Holds coroutine resume state in a ContinuationImpl created with no parent completion, and its
 * invokeSuspend records the Result it was resumed with in the result field.
 */
package com.torveria.duapp.modules.du_mall_common.helper

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnimateViewsContinuation :
    ContinuationImpl(null) {
    var result: Any? = null

    init {
        throw NullPointerException()
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        throw NullPointerException()
    }
}
