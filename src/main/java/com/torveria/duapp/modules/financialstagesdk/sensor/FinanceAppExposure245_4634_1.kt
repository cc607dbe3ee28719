/*
 * Stores the single entrance string under finance_entrance in the map passed to invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure245_4634_1(val financeEntrance: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", financeEntrance)
    }
}
