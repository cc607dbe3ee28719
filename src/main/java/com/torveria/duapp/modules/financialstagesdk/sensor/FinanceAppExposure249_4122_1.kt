/*
 * Puts the two constructor strings, entrance and finance info, into the given map under fixed
 * keys, nulls included.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure249_4122_1(val financeEntrance: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", financeEntrance)
        it.put("finance_info", financeInfo)
    }
}
