/*
 * Writes finance_entrance, order_no and finance_info into the supplied property map. The three
 * values are fixed at construction, so invoking the same instance repeatedly yields the same
 * entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4164_8077Lambda(
    private val financeEntrance: String?,
    private val orderNo: String?,
    private val financeInfo: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("finance_entrance", financeEntrance)
        arrayMap.put("order_no", orderNo)
        arrayMap.put("finance_info", financeInfo)
    }
}
