/*
 * Writes button title, entrance, container type and finance info from the constructor. It sets no
 * finance_source key, and null arguments are kept as null entries rather than skipped.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick785_1519(
    buttonTitle: String?,
    financeEntrance: String?,
    containerType: String?,
    financeInfo: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val button_title = buttonTitle
    val finance_entrance = financeEntrance
    val container_type = containerType
    val finance_info = financeInfo

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("button_title", button_title)

        p1.put("finance_entrance", finance_entrance)


        p1.put("container_type", container_type)

        p1.put("finance_info", finance_info)

    }
}
