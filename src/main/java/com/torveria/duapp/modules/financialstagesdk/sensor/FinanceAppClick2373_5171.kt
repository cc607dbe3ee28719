/*
 * On each invoke, copies a button title and finance source into the caller's ArrayMap, overwriting
 * any values already held under those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2373
 * 区域：5171
 */
internal class FinanceAppClick2373_5171(
    private val buttonTitle: String?,
    private val financeSource: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
        p1["finance_source"] = financeSource
    }
}
