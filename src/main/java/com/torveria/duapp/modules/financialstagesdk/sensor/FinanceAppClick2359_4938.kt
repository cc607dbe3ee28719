/*
 * Copies seven nullable constructor values into a caller's map, one key per value, and overwrites
 * existing keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_4938(
    /** 按钮名称 */ val buttonTitle: String?,
    /** 页面类型 */ val pageType: String?,
    /** 金额 */ val price: String?,
    /** 还款类型 */ val repayType: Any?,
    /** 内容信息 */ val contentInfo: String?,
    /** 容器类型 */ val containerType: String?,
    /** 来源页面 */ val pageSource: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["page_type"] = pageType
        map["price"] = price
        // Typed Any?, so any object is stored as given with no conversion; the other values here
        // are strings.
        map["repay_type"] = repayType
        map["content_info"] = contentInfo
        map["container_type"] = containerType
        map["page_source"] = pageSource
    }
}
