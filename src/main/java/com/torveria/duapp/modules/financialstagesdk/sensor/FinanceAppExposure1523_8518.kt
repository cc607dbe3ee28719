/*
 * Fills the caller's ArrayMap with four entries: a fixed source_name label held by the class, plus
 * the entrance, container type and info passed in.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1523_8518(private val financeEntrance: String,
                                           private val containerType: String,
                                           private val financeInfo: String): Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This label is the same for all instances; only the other three entries vary.
     */
    private val sourceName : String = "分期补充信息页"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["source_name"] = sourceName
        map["finance_entrance"] = financeEntrance
        map["container_type"] = containerType
        map["finance_info"] = financeInfo
    }

}
