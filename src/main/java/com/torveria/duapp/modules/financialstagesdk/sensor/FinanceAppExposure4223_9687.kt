/*
 * Copies five constructor values into the supplied map under fixed keys in one invoke call,
 * replacing earlier values for those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4223_9687(
    private val blockContentTitle: String?,
    private val buttonTitle: String?,
    private val containerType: String?,
    private val pageSource: Any?,
    private val isDefault: Boolean?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["block_content_title"] = blockContentTitle
        map["button_title"] = buttonTitle
        map["container_type"] = containerType
        map["page_source"] = pageSource
        // isDefault is a nullable Boolean, so the stored value may be true, false or null.
        map["is_default"] = isDefault
    }
}
