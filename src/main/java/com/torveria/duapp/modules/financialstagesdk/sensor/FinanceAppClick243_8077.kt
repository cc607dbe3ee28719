/*
 * When invoked, writes seven constructor values into the caller's ArrayMap under one key each. The
 * two Int? values go in as boxed Int objects, not as strings.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：243
 * 区域：8077
 */
internal class FinanceAppClick243_8077(
    private val containerType: Int?,
    private val contentInfoList: String?,
    private val financeSource: String?,
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val firstTimeClick: Int?,
    private val bizMode: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * The keys are written in a different order from the constructor parameters. Each key is
     * distinct, so that order has no effect on the map's contents.
     */
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["content_info_list"] = contentInfoList
        p1["finance_source"] = financeSource
        p1["finance_entrance"] = financeEntrance
        p1["content_info"] = contentInfo
        p1["container_type"] = containerType
        p1["first_time_click"] = firstTimeClick
        p1["biz_mode"] = bizMode
    }
}
