/*
 * Writes a fixed button title, the page title given at construction, and three keys set to empty
 * strings, so these keys are present but blank rather than null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceCodeClick1512_2936(
    pageTitle: String?
) : Function1<ArrayMap<String, Any?>, Unit> {
    val button_title = "使用刷脸支付"
    val page_title = pageTitle
    val process_type = ""
    val container_type = ""
    val finance_info = ""
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("button_title", button_title)
        p1.put("page_title", page_title)
        p1.put("process_type", process_type)
        p1.put("container_type", container_type)
        p1.put("finance_info", finance_info)
    }

}
