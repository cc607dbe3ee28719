/*
 * Writes button_title and finance_entrance from the constructor into the map; null arguments still
 * create the keys, with null values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick249_8639(
    buttonTitle: String?,
    financeEntrance: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val button_title = buttonTitle
    val finance_entrance = financeEntrance

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("button_title", button_title)
        p1.put("finance_entrance", finance_entrance)
    }

}
