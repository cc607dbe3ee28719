/*
 * Copies four nullable strings into the supplied ArrayMap under fixed keys. Keys already in the
 * map are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure243_7572_1(val financeEntrance: String?, val contentInfo: String?, val bizType: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", financeEntrance)
        it.put("content_info", contentInfo)
        it.put("biz_type", bizType)
        it.put("finance_info", financeInfo)
    }
}
