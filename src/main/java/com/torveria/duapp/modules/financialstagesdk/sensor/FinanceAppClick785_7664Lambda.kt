/*
 * Puts the single captured content_info value into the map. A null argument leaves a content_info
 * key mapped to null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick785_7664Lambda(
    private val contentInfo: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("content_info", contentInfo)
    }
}
