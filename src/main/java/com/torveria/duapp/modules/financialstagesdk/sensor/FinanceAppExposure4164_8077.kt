/*
 * Writes the same three keys as FinanceAppExposure4164: invoke puts each nullable field into the
 * given map, replacing any earlier value under that key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4164_8077(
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
