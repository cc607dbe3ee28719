/*
 * Writes four click properties from the constructor: source, entrance, container type and biz
 * mode. Unlike the six-key step clicks, it sets no content_info or finance_info, so any such
 * entries already in the map stay as they were.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick784_1514(
    financeSource: String?,
    financeEntrance: String?,
    containerType: String?,
    bizMode: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource
    val finance_entrance = financeEntrance
    val container_type = containerType
    val biz_mode = bizMode

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

        p1.put("finance_entrance", finance_entrance)


        p1.put("container_type", container_type)

        p1.put("biz_mode", biz_mode)

    }
}
