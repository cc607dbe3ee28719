/*
 * Puts a fixed source_name string and three nullable constructor values into a caller-supplied
 * map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1523_8518(
    /** 分期购入口 */ val financeEntrance: String?,
    /** 容器类型 */ val containerType: String?,
    /** 产品信息 */ val financeInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 来源页面 */
    private val sourceName: String = "分期补充信息页"

    /**
     * Each call overwrites these four keys, and null arguments become null entries.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["source_name"] = sourceName
        map["finance_entrance"] = financeEntrance
        map["container_type"] = containerType
        map["finance_info"] = financeInfo
    }
}
