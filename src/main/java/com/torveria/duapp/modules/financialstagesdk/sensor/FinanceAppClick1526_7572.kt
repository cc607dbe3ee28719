/*
 * Writes the nullable content info into a caller-supplied map under the content_info key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1526_7572(
    /** 内容信息 */ val contentInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["content_info"] = contentInfo
    }
}
