/*
 * Adds three captured values to the property map passed to invoke, keyed button_title,
 * finance_source and biz_type. The fields are immutable and invoke changes only the map, so one
 * instance can be reused across calls.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick3869Lambda(
    private val buttonTitle: String?,
    private val financeSource: String?,
    private val bizType: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("button_title", buttonTitle)
        arrayMap.put("finance_source", financeSource)
        arrayMap.put("biz_type", bizType)
    }
}
