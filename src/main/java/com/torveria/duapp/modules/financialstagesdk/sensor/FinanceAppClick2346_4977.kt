/*
 * Writes a button title, a fixed source_name and a caller-chosen repay_type into the supplied map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2346_4977(
    /** 按钮名称 */ val buttonTitle: String?,
    /** 还款类型 */ val repayType: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 来源页面 */
    private val sourceName: String = ""

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["source_name"] = sourceName
        // Here repay_type comes from the caller and may be null.
        map["repay_type"] = repayType
    }
}
