/*
 * Wraps an optional completion callback as a no-arg action; a null callback does nothing.
 */
package com.torveria.duapp.modules.rn.utils

class CompleteAction(private val completeCallback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        completeCallback?.invoke()
    }
}
