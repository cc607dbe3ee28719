/*
 * Writes tgt_value and finance_entrance from the constructor into the map, overwriting existing
 * entries and storing null arguments as null values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick249_8638(
    tgtValue: String?,
    financeEntrance: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val tgt_value = tgtValue
    val finance_entrance = financeEntrance

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("tgt_value", tgt_value)
        p1.put("finance_entrance", finance_entrance)
    }

}
