/*
 * On each invoke, copies the finance entrance, current page id and finance info from the
 * constructor, plus a fixed container_type, into the caller's ArrayMap.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3285
 * 区域：8077
 */
internal class FinanceAppClick3285_8077(
    private val financeEntrance: String?,
    private val currentPageId: String?,
    private val financeInfo: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is a constant String "1", not a constructor argument, so every event from this class
     * reports the same container_type.
     */
    private val containerType = "1"

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["current_page_id"] = currentPageId
        p1["container_type"] = containerType
        p1["finance_info"] = financeInfo
    }
}
