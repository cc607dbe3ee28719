/*
 * When invoked, writes seven constructor values and one constant into the caller's ArrayMap. The
 * Int? arguments are stored as boxed Int values rather than strings.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：244
 * 区域：8077
 */
internal class FinanceAppClick244_8077(
    private val containerType: Int?,
    private val contentInfoList: String?,
    private val financeSource: String?,
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val firstTimeClick: Int?,
    private val bizMode: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is a fixed value rather than a constructor argument, so every event from this class
     * carries the same content_id.
     */
    private val contentId = ""

    override fun invoke(p1: ArrayMap<String, Any?>) {
        // content_id is written first, but all keys differ, so no later line overwrites it.
        p1["content_id"] = contentId
        p1["content_info_list"] = contentInfoList
        p1["finance_source"] = financeSource
        p1["finance_entrance"] = financeEntrance
        p1["content_info"] = contentInfo
        p1["container_type"] = containerType
        p1["first_time_click"] = firstTimeClick
        p1["biz_mode"] = bizMode
    }
}
