/*
 * On each invoke, puts the button title given at construction under button_title in the caller's
 * ArrayMap.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3420
 * 区域：7554
 */
internal class FinanceAppClick3420_7554(
    private val buttonTitle: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
    }
}
