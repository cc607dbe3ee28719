/*
 * Writes page_source from a constant held in the instance, then the two nullable constructor
 * values, into the map passed to invoke.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4409(
    private val blockContentTitle: String?,
    private val status: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    /**
     * Same literal for every instance; the caller cannot supply it.
     */
    private val pageSource = "fq_payment_assistant"
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_source"] = pageSource
        map["block_content_title"] = blockContentTitle
        map["status"] = status
    }
}
