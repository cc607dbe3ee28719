/*
 * On every call, stores the constructor's button title in the caller's ArrayMap, null included.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2772
 */
internal class FinanceAppClick2772(
    private val buttonTitle: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
    }
}
