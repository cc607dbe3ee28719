/*
 * Writes the constructor's page title plus four keys fixed to empty strings, so process_type,
 * container_type, finance_info and pay_log_num appear blank, never null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceCodeExposure1512_2936(
    pageTitle: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val page_title = pageTitle
    val process_type = ""
    val container_type = ""
    val finance_info = ""
    val pay_log_num = ""
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("page_title", page_title)
        p1.put("process_type", process_type)
        p1.put("container_type", container_type)
        p1.put("finance_info", finance_info)
        p1.put("pay_log_num", pay_log_num)
    }

}
