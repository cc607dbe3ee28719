/*
 * Writes the given button title plus fixed source_name and repay_type values into a caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2346_4975(
    /** 按钮名称 */ val buttonTitle: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 来源页面 */
    private val sourceName: String = ""

    /** 还款类型 */
    private val repayType: String = "ALL"

    /**
     * Only button_title varies per instance, and repay_type is always ALL.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["source_name"] = sourceName
        map["repay_type"] = repayType
    }
}
