/*
 * On each invoke, copies finance source and business type into the caller's ArrayMap under fixed
 * keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3867_8859_1(val financeSource: String?, val bizType: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_source", financeSource)
        it.put("biz_type", bizType)
    }
}
