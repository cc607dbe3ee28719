/*
 * Binds a non-null result value to a next callback as one postable action.
 */
package com.torveria.duapp.modules.rn.utils

class NextAction(private val value : Any, private val nextCallback: (Any) -> Unit) : () -> Unit {

    override fun invoke() {
       nextCallback(value)
    }
}
