/*
 * Writes its single nullable value into the given ArrayMap under finance_source, overwriting
 * whatever that key held before.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure243_8117(val financeSource: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_source"] = financeSource
    }
}
