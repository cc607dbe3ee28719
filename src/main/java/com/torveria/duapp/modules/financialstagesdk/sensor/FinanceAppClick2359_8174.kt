/*
 * Copies five nullable constructor values into a caller's map under finance_entrance, repay_type,
 * content_info, page_source and position.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_8174(
    /** 分期购入口 */ val financeEntrance: String?,
    /** 还款类型 */ val repayType: String?,
    /** 内容信息 */ val contentInfo: String?,
    /** 来源页面 */ val pageSource: String?,
    /** 位置 */ val position: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /**
     * No value is checked or converted; nulls become null entries and existing keys are replaced.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["repay_type"] = repayType
        map["content_info"] = contentInfo
        map["page_source"] = pageSource
        map["position"] = position
    }
}
