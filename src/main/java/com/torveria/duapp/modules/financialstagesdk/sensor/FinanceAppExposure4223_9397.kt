/*
 * Adds three entries to the caller's map on each invoke; a null argument yields a key mapped to
 * null rather than an absent key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4223_9397(
    private val buttonTitle: String?,
    private val containerType: String?,
    private val pageSource: Any?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["container_type"] = containerType
        map["page_source"] = pageSource
    }
}
