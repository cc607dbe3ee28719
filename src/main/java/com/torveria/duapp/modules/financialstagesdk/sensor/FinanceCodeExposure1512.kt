/*
 * Always writes page title and code type; container type and page source are written only when
 * they are non-null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceCodeExposure1512(
    pageTitle: String?,
    codeType: Any?,
    containerType: Any?,
    pageSource: Any?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    val page_title = pageTitle
    val code_type = codeType
    val containerType = containerType
    val pageSource = pageSource
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("page_title", page_title)
        p1.put("code_type", code_type)
        p1.takeIf { containerType != null }?.put("container_type", containerType)

        // Same guard as above: with a null pageSource the map gets no page_source entry from this
        // call.
        p1.takeIf { pageSource!=null }?.put("page_source", pageSource)
    }

}
