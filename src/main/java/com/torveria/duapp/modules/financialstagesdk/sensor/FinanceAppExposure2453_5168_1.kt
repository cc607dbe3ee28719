/*
 * Has no inputs; invoke sets three fixed keys to null in the given map, clearing any earlier
 * values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2453_5168_1() : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("content_title", null)
        it.put("button_title", null)
        it.put("status", null)
    }
}
