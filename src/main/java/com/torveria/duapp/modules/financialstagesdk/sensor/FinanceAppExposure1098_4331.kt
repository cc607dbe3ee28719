/*
 * On each call, copies the entrance and info strings passed at construction into the caller's
 * ArrayMap in place.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1098_4331(private val financeEntrance: String,private val financeInfo: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["finance_entrance"] = financeEntrance
        map["finance_info"] = financeInfo
    }

}
