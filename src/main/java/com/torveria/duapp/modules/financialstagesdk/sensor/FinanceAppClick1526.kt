/*
 * Writes a fixed tgt_name string and the integer mkt_act_text into a caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1526(
    /** 营销文案 */ val mktActText: Int?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 目标名称 */
    private val targetName: String = "获取验证码"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["tgt_name"] = targetName
        // Stored as a boxed Int or null, not as text.
        map["mkt_act_text"] = mktActText
    }
}
