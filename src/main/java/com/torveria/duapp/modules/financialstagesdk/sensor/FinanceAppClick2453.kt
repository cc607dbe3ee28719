/*
 * Whenever it is invoked as an (ArrayMap) -> Unit function, copies a block content title, button
 * title, status and biz type from its constructor into the caller's ArrayMap.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2453
 */
internal class FinanceAppClick2453(
    private val blockContentTitle: String?,
    private val buttonTitle: String?,
    private val status: String?,
    private val bizType: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["block_content_title"] = blockContentTitle
        p1["button_title"] = buttonTitle
        p1["status"] = status
        p1["biz_type"] = bizType
    }
}
