/*
 * On each invoke, writes the button title and block content code given at construction into the
 * caller's ArrayMap, storing null arguments as null values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2359
 * 区域：9546
 */
internal class FinanceAppClick2359_9546(
    private val buttonTitle: String?,
    private val blockContentCode: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
        p1["block_content_code"] = blockContentCode
    }
}
