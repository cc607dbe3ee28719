/*
 * Adds four values to the caller's ArrayMap under fixed keys and overwrites keys that are already
 * present.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure785_1519(val buttonTitle: String?, val financeEntrance: String?, val containerType: String?, val buttonNum: Int?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["button_title"] = buttonTitle
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
        // Unlike the other three entries, this one holds a boxed Int or null rather than a string.
        it["button_num"] = buttonNum
    }
}
