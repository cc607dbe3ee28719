/*
 * Writes container_type and page_source into the map; unlike the 4223 variant, the page source
 * here must be a String or null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview4224(containerType: String?, pageSource: String?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val container_type = containerType
    val page_source = pageSource

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("container_type", container_type)

        p1.put("page_source", page_source)
    }
}
