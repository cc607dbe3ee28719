/*
 * On each invoke, copies the button title, finance entrance, content info and page source from the
 * constructor into the caller's ArrayMap. Each value goes under its own key and overwrites any
 * earlier entry there.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3485
 */
internal class FinanceAppClick3485(
    private val buttonTitle: String?,
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val pageSource: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = buttonTitle
        p1["finance_entrance"] = financeEntrance
        p1["content_info"] = contentInfo
        p1["page_source"] = pageSource
    }
}
