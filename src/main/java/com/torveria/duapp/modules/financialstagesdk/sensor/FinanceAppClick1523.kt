/*
 * Fills a caller's map with six entries: four constructor values plus two fixed private strings
 * for source_name and content_info.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1523(
    /** 按钮名称 */ val buttonTitle: String?,
    /** 分期购入口 */ val financeEntrance: String?,
    /** 容器类型 */ val containerType: String?,
    /** 分期购产品 */ val financeInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 来源页面 */
    private val sourceName: String = "分期补充信息页"

    /** 内容信息 */
    private val contentInfo: String = ""

    /**
     * Every call writes the same six keys and replaces earlier values; the two fixed fields are
     * the same for every instance.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["source_name"] = sourceName
        map["finance_entrance"] = financeEntrance
        map["content_info"] = contentInfo
        map["container_type"] = containerType
        map["finance_info"] = financeInfo
    }
}
