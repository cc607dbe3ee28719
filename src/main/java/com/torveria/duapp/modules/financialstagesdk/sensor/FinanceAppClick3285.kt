/*
 * On each invoke, writes three constructor strings and a constant container_type into the caller's
 * ArrayMap.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3285
 */
internal class FinanceAppClick3285(
    private val financeEntrance: String?,
    private val currentPageId: String?,
    private val financeInfo: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is stored as the String "1", not the Int 1, unlike the Int? container_type taken by the
     * 8077 classes for pages 243 and 244.
     */
    private val containerType = "1"

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["current_page_id"] = currentPageId
        p1["container_type"] = containerType
        p1["finance_info"] = financeInfo
    }
}
