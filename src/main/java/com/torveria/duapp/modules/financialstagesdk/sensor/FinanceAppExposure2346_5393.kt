/*
 * Writes the constructor's content info under content_info in the caller's ArrayMap, overwriting
 * any existing entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_5393(private val contentInfo: String,): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["content_info"] = contentInfo
    }

}
