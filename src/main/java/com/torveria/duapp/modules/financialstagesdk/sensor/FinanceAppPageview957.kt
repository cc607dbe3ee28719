/*
 * Writes one key, finance_info, from the constructor value; a null argument yields a null entry,
 * not a missing one.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview957(financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    val finance_info = financeInfo
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("finance_info", finance_info)
    }
}
