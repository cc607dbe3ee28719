/*
 * Writes only finance_source, taken from the constructor; a null argument is stored as a null
 * entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick243_8117(financeSource: String?) :
    Function1<ArrayMap<String, Any?>, Unit> {

    val finance_source = financeSource

    override fun invoke(p1: ArrayMap<String, Any?>) {

        p1.put("finance_source", finance_source)

    }

}
