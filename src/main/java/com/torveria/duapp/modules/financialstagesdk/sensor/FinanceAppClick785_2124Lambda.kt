/*
 * Copies tgt_name, finance_entrance and container_type from the constructor into the supplied
 * property map on each invoke. It has no constant fields and does not convert the values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick785_2124Lambda(
    private val tgtName: String?,
    private val financeEntrance: String?,
    private val containerType: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("tgt_name", tgtName)
        arrayMap.put("finance_entrance", financeEntrance)
        arrayMap.put("container_type", containerType)
    }
}
