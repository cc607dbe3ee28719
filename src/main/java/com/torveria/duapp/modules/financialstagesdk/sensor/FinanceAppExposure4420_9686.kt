/*
 * Tags the map with fixed current_page and block_type strings, then stores the given status, which
 * may be null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4420_9686(
    private val status: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4420"
        map["block_type"] = "9686"
        map["status"] = status
    }
}
