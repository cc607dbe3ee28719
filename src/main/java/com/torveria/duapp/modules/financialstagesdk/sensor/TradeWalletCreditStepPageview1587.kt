/*
 * Takes no arguments, and each call sets push_task_id in the given map to null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeWalletCreditStepPageview1587() : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(it: ArrayMap<String, Any?>) {
        it["push_task_id"] = null
    }
}
