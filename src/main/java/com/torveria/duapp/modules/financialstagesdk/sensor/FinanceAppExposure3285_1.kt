/*
 * Copies three constructor strings and a constant container type into the supplied map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3285_1(val financeEntrance: String?, val currentPageId: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    /**
     * Fixed at "1" for every instance; callers cannot set it.
     */
    val containerType: String = "1"

    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("finance_entrance", financeEntrance)
        it.put("current_page_id", currentPageId)
        it.put("container_type", containerType)
        it.put("finance_info", financeInfo)
    }
}
