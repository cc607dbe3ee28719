/*
 * Fills the given ArrayMap with three caller-supplied nullable strings plus one fixed label, all
 * under snake_case keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview1523(val financeEntrance: String?, val containerType: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * Constant that every instance writes unchanged, so the constructor gives no way to alter
     * source_name.
     */
    private val sourceName = "分期补充信息页"

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["source_name"] = sourceName
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
        it["finance_info"] = financeInfo
    }
}
