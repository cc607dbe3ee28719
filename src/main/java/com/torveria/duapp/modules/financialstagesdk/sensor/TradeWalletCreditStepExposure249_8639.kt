/*
 * Writes its single nullable value into the given ArrayMap under finance_entrance, replacing any
 * earlier entry for that key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure249_8639(val financeEntrance: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_entrance"] = financeEntrance
    }
}
