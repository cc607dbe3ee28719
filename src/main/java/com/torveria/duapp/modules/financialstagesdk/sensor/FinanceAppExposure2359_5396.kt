/*
 * Writes the constructor's page type under page_type in the caller's ArrayMap each time it is
 * invoked.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_5396(private val pageType: String): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_type"] = pageType
    }
}
