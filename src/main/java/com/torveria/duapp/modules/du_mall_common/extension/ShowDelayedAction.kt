/*
 * A no-argument function object; calling it throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.extension

class ShowDelayedAction : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
