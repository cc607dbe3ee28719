/*
 * Puts a title, source, business type and status into the supplied map. Status is typed Any?, so
 * values that are not strings are stored without conversion.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3867_1(val blockContentTitle: String?, val financeSource: String?, val bizType: String?, val status: Any?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("block_content_title", blockContentTitle)
        it.put("status", status)
        it.put("finance_source", financeSource)
        it.put("biz_type", bizType)
    }
}
