/*
 * Copies four constructor strings into the caller's ArrayMap under finance_entrance, content_info,
 * biz_type and finance_info, replacing any earlier values for those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：244
 * 区域：7572
 */
internal class FinanceAppClick244_7572(
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val bizType: String?,
    private val financeInfo: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["content_info"] = contentInfo
        p1["biz_type"] = bizType
        p1["finance_info"] = financeInfo
    }
}
