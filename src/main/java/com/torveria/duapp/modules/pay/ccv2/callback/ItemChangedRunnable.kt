/*
 * Refreshes one row of the list callback's adapter when run, reading the position from a shared
 * IntRef at run time, not at construction.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import kotlin.jvm.internal.Ref

class ItemChangedRunnable(
    val listCallback: CashierListViewCallback,
    intRef: Ref.IntRef
) : Runnable {
    val position: Ref.IntRef

    override fun run() {
        listCallback.adapter.notifyItemChanged(position.element)
    }

    init {
        this.position = intRef
    }
}
