/*
 * Puts four nullable strings, covering source, entrance, container type and biz mode, into the
 * given ArrayMap. Null arguments become null entries, and existing keys are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview784(val financeSource: String?, val financeEntrance: String?, val containerType: String?, val bizMode: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_source"] = financeSource
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
        it["biz_mode"] = bizMode
    }
}
