/*
 * Click handler that calls g() then a() on the date helper's pickerView when it is non-null.
 */
package com.torveria.duapp.modules.tcc.helper

import android.view.View

class EffectiveDatePickerConfirmAction(private val helper: DatePickerHelper) : (View) -> Unit {
    override fun invoke(v: View) {
        helper.pickerView?.g()
        helper.pickerView?.a()
    }
}
