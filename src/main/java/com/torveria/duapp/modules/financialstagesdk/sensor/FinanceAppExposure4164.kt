/*
 * Writes the three constructor values into a caller-supplied ArrayMap under fixed keys,
 * overwriting any entry already there; null values are stored as null entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4164(
    private val financeEntrance: String?,
    private val orderNo: String?,
    private val financeInfo: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["order_no"] = orderNo
        map["finance_info"] = financeInfo
    }
}
