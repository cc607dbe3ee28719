/*
 * Stores constant current_page and block_type strings, then the two titles passed to the
 * constructor, into the caller's map; null titles become null entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4421_5130(
    private val blockContentTitle: String?,
    private val buttonTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4421"
        map["block_type"] = "5130"
        map["block_content_title"] = blockContentTitle
        map["button_title"] = buttonTitle
    }
}
