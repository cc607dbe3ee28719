/*
 * Stores an entrance, a content value and a page source from construction into the map on each
 * invoke, replacing earlier values for those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview3485(
    financeEntrance: String?,
    contentInfo: String?,
    pageSource: Any?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val finance_entrance = financeEntrance
    val content_info = contentInfo
    /**
     * Typed Any?, so any object the caller passes is stored unchanged.
     */
    val page_source = pageSource
    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_entrance", finance_entrance)

        p1.put("content_info", content_info)

        p1.put("page_source", page_source)
    }
}
