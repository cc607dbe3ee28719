/*
 * Writes only biz_type into the caller's map; a null bizType is stored as a null entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppPageview2453(
    private val bizType: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["biz_type"] = bizType
    }
}
