/*
 * Puts container_type and page_source into the given map; page_source is typed Any?, so whatever
 * object the caller passed is stored as is, including null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4223_6896(
    private val containerType: String?,
    private val pageSource: Any?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["container_type"] = containerType
        map["page_source"] = pageSource
    }
}
