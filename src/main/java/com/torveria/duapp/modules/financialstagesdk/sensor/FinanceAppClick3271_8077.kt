/*
 * Writes content info and the first_time_click Int from the constructor, plus a constant
 * finance_entrance, into the caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3271
 * 区域：8077
 */
internal class FinanceAppClick3271_8077(
    private val contentInfo: String?,
    private val firstTimeClick: Int?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * Callers cannot set this, so every event from this class carries the same fixed value.
     */
    private val financeEntrance = ""

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["content_info"] = contentInfo
        p1["first_time_click"] = firstTimeClick
    }
}
