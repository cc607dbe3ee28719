/*
 * Adds the button title, status, finance source and business type, all nullable strings set at
 * construction, to the map given to invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3869_1(val buttonTitle: String?, val status: String?, val financeSource: String?, val bizType: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("button_title", buttonTitle)
        it.put("status", status)
        it.put("finance_source", financeSource)
        it.put("biz_type", bizType)
    }
}
