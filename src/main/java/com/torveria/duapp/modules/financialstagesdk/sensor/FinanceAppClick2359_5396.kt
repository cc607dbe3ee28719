/*
 * Writes the nullable page type into a caller's map under the page_type key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_5396(
    /** 页面类型 */ val pageType: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["page_type"] = pageType
    }
}
