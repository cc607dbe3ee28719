/*
 * On every invoke, stores the one constructor value under finance_entrance in the caller's map,
 * replacing any value already there.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：245
 * 区域：4634
 */
internal class FinanceAppClick245_4634(
    private val financeEntrance: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = financeEntrance
    }
}
