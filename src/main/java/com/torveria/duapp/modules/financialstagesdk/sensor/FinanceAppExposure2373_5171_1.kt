/*
 * Puts the finance source given at construction into the map on each invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2373_5171_1(val financeSource: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_source", financeSource)
    }
}
