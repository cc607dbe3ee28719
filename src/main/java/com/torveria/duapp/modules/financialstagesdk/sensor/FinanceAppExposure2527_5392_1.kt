/*
 * Needs no input: invoke writes null under three fixed keys of the given map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2527_5392_1() : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", null)
        it.put("content_info", null)
        it.put("finance_info", null)
    }
}
