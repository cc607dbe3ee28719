/*
 * Writes the two stored strings, source and business type, into the supplied map, replacing any
 * existing values for those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3869_8859_1(val financeSource: String?, val bizType: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_source", financeSource)
        it.put("biz_type", bizType)
    }
}
