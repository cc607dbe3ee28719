/*
 * Copies five nullable page-view values from the constructor into the supplied map under fixed
 * keys, overwriting any existing entries with those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview2359(
    private val pageType: String?,
    private val repayType: String?,
    private val contentInfo: String?,
    private val containerType: String?,
    private val pageSource: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_type"] = pageType
        map["repay_type"] = repayType
        map["content_info"] = contentInfo
        map["container_type"] = containerType
        // Here pageSource is typed String?, whereas several exposure classes accept Any? for the
        // same key.
        map["page_source"] = pageSource
    }
}
