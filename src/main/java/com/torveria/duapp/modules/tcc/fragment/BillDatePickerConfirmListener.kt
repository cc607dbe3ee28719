/*
 * Asks the bill list's month picker to return its chosen date, then dismisses it when its confirm
 * view is clicked.
 */
package com.torveria.duapp.modules.tcc.fragment

import android.view.View

internal class BillDatePickerConfirmListener(private val fragment: BillListFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.timePickerView?.returnData()
        fragment.timePickerView?.dismiss()
    }

}
