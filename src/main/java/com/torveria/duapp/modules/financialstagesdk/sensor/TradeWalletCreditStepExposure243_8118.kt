/*
 * Puts the stored nullable finance source into the given ArrayMap under finance_source, replacing
 * any earlier entry for that key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure243_8118(val financeSource: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_source"] = financeSource
    }
}
