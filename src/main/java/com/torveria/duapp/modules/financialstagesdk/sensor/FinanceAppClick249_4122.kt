/*
 * Copies two constructor strings into the caller's ArrayMap under finance_entrance and
 * finance_info, keeping nulls as null entries and overwriting earlier values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：249
 * 区域：4122
 */
internal class FinanceAppClick249_4122(
    private val financeEntrance: String?,
    private val financeInfo: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
        p1["finance_info"] = financeInfo
    }
}
