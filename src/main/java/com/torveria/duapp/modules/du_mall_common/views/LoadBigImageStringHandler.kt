/*
 * Callback taking a String; every invocation throws NullPointerException.
 */
package com.torveria.duapp.modules.du_mall_common.views

internal class LoadBigImageStringHandler : (String) -> Unit {
    override fun invoke(value: String) {
        throw NullPointerException()
    }

}
