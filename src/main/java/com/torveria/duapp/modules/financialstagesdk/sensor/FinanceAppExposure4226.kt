/*
 * Sets current_page to a fixed string literal, then adds block_content_title and tgt_name from the
 * constructor as given, nulls included.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4226(
    private val blockContentTitle: String?,
    private val tgtName: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4226"
        map["block_content_title"] = blockContentTitle
        map["tgt_name"] = tgtName
    }
}
