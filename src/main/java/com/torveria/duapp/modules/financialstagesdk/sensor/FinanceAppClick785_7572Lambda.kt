/*
 * Writes finance_entrance, content_info and finance_info into the property map. It shares the
 * finance_entrance and content_info keys with the page_source variant and differs only in the
 * third key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick785_7572Lambda(
    private val financeEntrance: String?,
    private val contentInfo: String?,
    private val financeInfo: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("finance_entrance", financeEntrance)
        arrayMap.put("content_info", contentInfo)
        arrayMap.put("finance_info", financeInfo)
    }
}
