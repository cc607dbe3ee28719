/*
 * Has the same body as the other single content_info filler: invoke stores the captured string
 * under content_info and replaces any earlier value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick785_7665Lambda(
    private val contentInfo: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("content_info", contentInfo)
    }
}
