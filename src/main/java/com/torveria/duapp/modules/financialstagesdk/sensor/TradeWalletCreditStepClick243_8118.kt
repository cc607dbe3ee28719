/*
 * Behaves like the 8117 variant: one finance_source key, copied from construction, with null
 * stored as is.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick243_8118(financeSource: String?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

    }

}
