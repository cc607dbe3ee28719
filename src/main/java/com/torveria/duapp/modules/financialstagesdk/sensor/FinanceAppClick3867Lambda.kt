/*
 * Writes four captured strings into a caller-supplied property map under block_content_title,
 * button_title, finance_source and biz_type. ArrayMap.put replaces existing entries, so any
 * earlier values under these keys are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick3867Lambda(
    private val blockContentTitle: String?,
    private val buttonTitle: String?,
    private val financeSource: String?,
    private val bizType: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("block_content_title", blockContentTitle)
        arrayMap.put("button_title", buttonTitle)
        arrayMap.put("finance_source", financeSource)
        arrayMap.put("biz_type", bizType)
    }
}
