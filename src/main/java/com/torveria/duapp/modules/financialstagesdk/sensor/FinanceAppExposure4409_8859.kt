/*
 * Writes the instance's constant page_source and the constructor's block content title into the
 * supplied map; keys already present are replaced.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4409_8859(
    private val blockContentTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    private val pageSource = "fq_payment_assistant"
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_source"] = pageSource
        map["block_content_title"] = blockContentTitle
    }
}
