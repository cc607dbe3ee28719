/*
 * Works like FinanceAppExposure4409 without status: each invoke stores the constant pageSource and
 * the given title in the caller's map, overwriting prior entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4409_10039(
    private val blockContentTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    private val pageSource = "fq_payment_assistant"
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_source"] = pageSource
        map["block_content_title"] = blockContentTitle
    }
}
