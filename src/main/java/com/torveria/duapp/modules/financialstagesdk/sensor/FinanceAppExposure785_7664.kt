/*
 * Writes the single content_info value into the given map, replacing any earlier entry for that
 * key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure785_7664(
    private val contentInfo: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["content_info"] = contentInfo
    }
}
