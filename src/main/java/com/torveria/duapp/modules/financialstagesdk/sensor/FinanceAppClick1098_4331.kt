/*
 * Copies three nullable constructor values into a caller's map under tgt_name, finance_entrance
 * and finance_info.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick1098_4331(
    /** 目标名称 */ val targetName: String?,
    /** 分期购入口 */ val financeEntrance: String?,
    /** 产品信息 */ val financeInfo: String?
) : (ArrayMap<String, Any?>) -> Unit {

    /**
     * Nulls are stored as entries, and keys already in the map are overwritten.
     */
    override fun invoke(map: ArrayMap<String, Any?>) {
        map["tgt_name"] = targetName
        map["finance_entrance"] = financeEntrance
        map["finance_info"] = financeInfo
    }
}
