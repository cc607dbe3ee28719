/*
 * On each invoke, puts the button title passed at construction into the caller's map under
 * button_title, replacing any earlier value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2527
 * 区域：6177
 */
internal class FinanceAppClick2527_6177(
    private val buttonTitle: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
    }
}
