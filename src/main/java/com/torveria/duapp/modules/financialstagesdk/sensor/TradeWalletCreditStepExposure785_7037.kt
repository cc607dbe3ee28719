/*
 * Puts two nullable strings into the given ArrayMap under finance_entrance and container_type.
 * Null arguments are kept as null entries, and existing keys are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure785_7037(val financeEntrance: String?, val containerType: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
    }
}
