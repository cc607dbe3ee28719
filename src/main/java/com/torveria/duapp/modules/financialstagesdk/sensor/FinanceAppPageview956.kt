/*
 * Writes four keys: three from the constructor and a finance_source fixed at "201" that callers
 * cannot override.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview956(
    financeEntrance: String?,
    containerType: String?,
    financeInfo: String?
) :
    Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * Stored as a string, not a number; every event from this class carries it.
     */
    val finance_source = "201"
    val finance_entrance = financeEntrance
    val container_type = containerType
    val finance_info = financeInfo

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

        p1.put("finance_entrance", finance_entrance)

        p1.put("container_type", container_type)

        p1.put("finance_info", finance_info)
    }
}
