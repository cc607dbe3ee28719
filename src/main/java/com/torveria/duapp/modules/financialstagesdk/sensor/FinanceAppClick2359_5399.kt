/*
 * Puts the given page type, possibly null, into the supplied map under page_type.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_5399(
    /** 页面类型 */ val pageType: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_type"] = pageType
    }
}
