/*
 * Click handler that calls a() on the area helper's pickerView, which must be non-null.
 */
package com.torveria.duapp.modules.tcc.helper

import android.view.View

class LocationPickerDismissAction(private val helper: AreaPickerHelper) : (View) -> Unit {
    override fun invoke(v: View) {
        helper.pickerView!!.a()
    }
}
