/*
 * Puts the given page type into the caller's ArrayMap under page_type, overwriting any existing
 * entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_5399(private val pageType:String ): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_type"] = pageType
    }

}
