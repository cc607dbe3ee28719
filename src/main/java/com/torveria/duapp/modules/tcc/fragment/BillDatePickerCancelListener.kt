/*
 * Dismisses the bill list's month picker when its cancel view is clicked, without applying a date.
 */
package com.torveria.duapp.modules.tcc.fragment

import android.view.View

internal class BillDatePickerCancelListener(private val fragment: BillListFragment) : Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.timePickerView?.dismiss()
    }

}
