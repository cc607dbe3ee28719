/*
 * Always writes button title, page title and code type; container type and page source are added
 * only when they are non-null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceCodeClick1512(
    buttonTitle: String?,
    pageTitle: String?,
    codeType: Any?,
    containerType: Any?,
    pageSource: Any?
) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val button_title = buttonTitle

    val page_title = pageTitle

    val code_type = codeType
    val containerType = containerType
    val pageSource = pageSource

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("button_title", button_title)

        p1.put("page_title", page_title)

        p1.put("code_type", code_type)
        // A null value makes takeIf return null, which skips put, so the key stays absent or keeps
        // an earlier value.
        p1.takeIf { containerType != null }?.put("container_type", containerType)

        p1.takeIf { pageSource != null }?.put("page_source", pageSource)
    }

}
