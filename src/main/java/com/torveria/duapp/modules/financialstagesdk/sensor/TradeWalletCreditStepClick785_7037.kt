/*
 * Fills a caller-supplied ArrayMap with three nullable strings under fixed snake_case keys,
 * replacing any value already stored for those keys.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepClick785_7037(val buttonTitle: String?, val financeEntrance: String?, val containerType: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["button_title"] = buttonTitle
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
    }
}
