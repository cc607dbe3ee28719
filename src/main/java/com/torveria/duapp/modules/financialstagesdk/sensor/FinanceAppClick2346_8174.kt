/*
 * Writes a caller's status and content info plus a fixed finance_entrance string into the supplied
 * map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2346_8174(
    /** 状态 */ val status: String?,
    /** 内容信息 */ val contentInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 分期购入口 */
    private val financeEntrance: String = "loan-42"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["status"] = status
        // This is the same literal for every instance.
        map["finance_entrance"] = financeEntrance
        map["content_info"] = contentInfo
    }
}
