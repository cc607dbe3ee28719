/*
 * Callback that takes a View and throws NullPointerException on every invocation.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl

import android.view.View

internal class MallScrollFloatEntranceDisplay2 :
    (View) -> Unit {
    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
