/*
 * Writes the button title and finance source given at construction into the caller's ArrayMap,
 * replacing earlier values under the same keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick942_5170(private val buttonTitle: String,private val financeSource: String,): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["finance_source"] = financeSource
    }

}
