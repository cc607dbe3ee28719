/*
 * Writes the entrance and finance info strings from the constructor into the caller's map on every
 * invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure245_4122_1(val financeEntrance: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", financeEntrance)
        it.put("finance_info", financeInfo)
    }
}
