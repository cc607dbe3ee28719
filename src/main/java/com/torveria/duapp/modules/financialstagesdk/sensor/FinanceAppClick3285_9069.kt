/*
 * Writes a block title, finance entrance, page id and finance info from its constructor, plus a
 * constant container_type, into the caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3285
 * 区域：9069
 */
internal class FinanceAppClick3285_9069(
    private val blockContentTitle: String?,
    private val financeEntrance: String?,
    private val currentPageId: String?,
    private val financeInfo: Any?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is always the String "1" and cannot be changed by callers.
     */
    private val containerType = "1"

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["block_content_title"] = blockContentTitle
        p1["finance_entrance"] = financeEntrance
        p1["current_page_id"] = currentPageId
        p1["container_type"] = containerType
        // financeInfo is typed Any?, so whatever object the caller passed is stored as-is, with no
        // conversion to String.
        p1["finance_info"] = financeInfo
    }
}
