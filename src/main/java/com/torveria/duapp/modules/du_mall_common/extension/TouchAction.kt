/*
 * A no-argument function object usable as a () -> Unit value.
 */
package com.torveria.duapp.modules.du_mall_common.extension

internal class TouchAction
: () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
