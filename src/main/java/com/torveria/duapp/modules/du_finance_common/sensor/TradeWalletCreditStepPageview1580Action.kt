/*
 * Puts the push task id and finance entrance given at construction into the passed tracking map,
 * changing that map in place.
 */
package com.torveria.duapp.modules.du_finance_common.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview1580Action(
    val pushTaskId: String,
    val financeEntrance: String
) : Function1<ArrayMap<String, String?>, Unit> {
    override fun invoke(p1: ArrayMap<String, String?>) {
        p1.put("push_task_id", pushTaskId)
        p1.put("finance_entrance", financeEntrance)
    }
}
