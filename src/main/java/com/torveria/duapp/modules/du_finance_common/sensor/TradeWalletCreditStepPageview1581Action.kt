/*
 * Writes the same two keys as the 1580 action in the other order; since keys differ, the resulting
 * map contents are identical.
 */
package com.torveria.duapp.modules.du_finance_common.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview1581Action(
    val financeEntrance: String,
    val pushTaskId: String,
) : Function1<ArrayMap<String, String?>, Unit> {
    override fun invoke(p1: ArrayMap<String, String?>) {
        p1.put("finance_entrance", financeEntrance)
        p1.put("push_task_id", pushTaskId)
    }
}
