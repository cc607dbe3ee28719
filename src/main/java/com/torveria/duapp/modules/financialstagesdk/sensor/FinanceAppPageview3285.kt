/*
 * Writes three page-view properties into a caller-supplied map: two values fixed at construction
 * and a constant container_type.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview3285(
    financeEntrance: String?,
    financeInfo: String?
) : Function1<ArrayMap<String, Any?>, Unit> {


    val finance_entrance = financeEntrance

    /**
     * The same string on every call; no constructor argument changes it.
     */
    val container_type = "1"

    val finance_info = financeInfo

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_entrance", finance_entrance)

        p1.put("container_type", container_type)

        p1.put("finance_info", finance_info)

    }
}
