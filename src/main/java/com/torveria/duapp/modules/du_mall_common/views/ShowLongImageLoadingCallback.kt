/*
 * Callback with no arguments; every invocation throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.views

internal class ShowLongImageLoadingCallback : () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
