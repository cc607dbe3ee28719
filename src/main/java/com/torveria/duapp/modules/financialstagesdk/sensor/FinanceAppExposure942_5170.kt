/*
 * Stores the given finance source under finance_source in the caller's map; null is kept as a null
 * entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure942_5170(
    private val financeSource: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["finance_source"] = financeSource
    }
}
