/*
 * Puts four nullable strings into the caller's ArrayMap under fixed snake_case keys. A null
 * argument becomes a null entry, and each key replaces any earlier value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview245(val pushTaskId: String?, val financeEntrance: String?, val containerType: String?, val financeInfo: String?) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["push_task_id"] = pushTaskId
        it["finance_entrance"] = financeEntrance
        it["container_type"] = containerType
        it["finance_info"] = financeInfo
    }
}
