/*
 * Writes the stored repay type and content info into the caller's ArrayMap under fixed snake_case
 * keys each time it is invoked.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_8176_1(val repayType: String?, val contentInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("repay_type", repayType)
        it.put("content_info", contentInfo)
    }
}
