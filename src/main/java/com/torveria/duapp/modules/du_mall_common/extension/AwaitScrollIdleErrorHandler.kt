/*
 * A function object usable as a (Throwable) -> Unit error callback; calling it throws
 * NullPointerException, whatever error is passed in.
 */
package com.torveria.duapp.modules.du_mall_common.extension

class AwaitScrollIdleErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        throw NullPointerException()
    }
}
