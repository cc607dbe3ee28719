/*
 * Click handler that calls g() then a() on the area helper's pickerView; a null pickerView throws.
 */
package com.torveria.duapp.modules.tcc.helper

import android.view.View

class LocationPickerConfirmAction(private val helper: AreaPickerHelper) : (View) -> Unit {
    override fun invoke(v: View) {
        helper.pickerView!!.g()
        helper.pickerView!!.a()

    }
}
