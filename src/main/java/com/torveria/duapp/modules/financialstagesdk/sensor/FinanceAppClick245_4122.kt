/*
 * Writes the finance entrance and finance info given at construction into the caller's ArrayMap,
 * keeping null arguments as null entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：245
 * 区域：4122
 */
internal class FinanceAppClick245_4122(
    private val financeEntrance: String?,
    private val financeInfo: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["finance_info"] = financeInfo
    }
}
