/*
 * A zero-argument function object whose every invocation throws NullPointerException.
 */
package com.torveria.duapp.libs.seller_homes.common.extension

internal class ShowDelayedAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
