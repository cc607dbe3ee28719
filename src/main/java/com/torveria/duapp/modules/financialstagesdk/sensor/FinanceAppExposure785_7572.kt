/*
 * Writes finance_entrance, content_info and finance_info from the constructor into the supplied
 * map; FinanceAppExposure956_7572 writes the same three keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure785_7572(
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
