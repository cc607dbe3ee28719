/*
 * Click handler that calls a() on the date helper's pickerView when it is non-null.
 */
package com.torveria.duapp.modules.tcc.helper

import android.view.View

class EffectiveDatePickerDismissAction(private val helper: DatePickerHelper) : (View) -> Unit {
    override fun invoke(v: View) {
        helper.pickerView?.a()
    }
}
