/*
 * Copies six values from the constructor into the map under matching snake-case keys; null
 * arguments become null entries rather than omitted keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick243_299(
    financeSource: String?,
    financeEntrance: String?,
    contentInfo: String?,
    containerType: String?,
    financeInfo: String?,
    bizMode: String?
) : Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource
    val finance_entrance = financeEntrance
    val content_info = contentInfo
    val container_type = containerType
    val finance_info = financeInfo
    val biz_mode = bizMode

    /**
     * Each put replaces a prior entry under that key, so calling this twice on one map leaves only
     * these values for the six keys.
     */
    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

        p1.put("finance_entrance", finance_entrance)

        p1.put("content_info", content_info)

        p1.put("container_type", container_type)

        p1.put("finance_info", finance_info)

        p1.put("biz_mode", biz_mode)

    }
}
