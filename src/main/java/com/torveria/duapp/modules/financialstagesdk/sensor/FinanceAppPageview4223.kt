/*
 * Writes a container type and a page source into the map; the page source is Any?, so non-string
 * objects pass through unchanged.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview4223(containerType: String?, pageSource: Any?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val container_type = containerType
    val page_source = pageSource
    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("container_type", container_type)

        p1.put("page_source", page_source)
    }
}
