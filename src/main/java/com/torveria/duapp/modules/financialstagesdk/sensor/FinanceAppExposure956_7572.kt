/*
 * Fills the supplied map with three nullable constructor values under fixed keys, the same key set
 * that FinanceAppExposure785_7572 writes.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure956_7572(
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val financeInfo: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["content_info"] = contentInfo
        map["finance_info"] = financeInfo
    }
}
