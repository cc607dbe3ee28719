/*
 * Writes the nullable content info into a caller's map under content_info, replacing any earlier
 * value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2346_5393(
    /** 内容信息 */ val contentInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["content_info"] = contentInfo
    }
}
