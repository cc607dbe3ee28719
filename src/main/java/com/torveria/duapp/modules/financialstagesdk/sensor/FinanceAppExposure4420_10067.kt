/*
 * Writes two fixed string tags and three caller values into the given map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4420_10067(
    private val blockContentTitle: String?,
    private val blockContentPosition: Int?,
    private val buttonTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4420"
        map["block_type"] = "10067"
        map["block_content_title"] = blockContentTitle
        // The position is a nullable Int stored as given; no range check is made, so null or
        // negative values pass through unchanged.
        map["block_content_position"] = blockContentPosition
        map["button_title"] = buttonTitle
    }
}
