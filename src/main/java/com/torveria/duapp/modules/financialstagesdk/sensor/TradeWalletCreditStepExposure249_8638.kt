/*
 * Copies three nullable strings into a caller's ArrayMap under fixed keys. A null argument is
 * still written as an explicit null entry rather than being skipped.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepExposure249_8638(val financeEntrance: String?, val contentInfo: String?, val isDefault: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["finance_entrance"] = financeEntrance
        it["content_info"] = contentInfo
        it["is_default"] = isDefault
    }
}
