/*
 * Copies button_title, finance_source and biz_type into the given property map on each call. Nulls
 * are written as null entries, and existing values under those keys are replaced.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick3867_8859Lambda(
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
