/*
 * Stores container_type and page_source in the property map. Because page_source is typed Any?,
 * non-string values pass into the map without any conversion.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4223_6896Lambda(
    private val containerType: String?,
    private val pageSource: Any?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("container_type", containerType)
        arrayMap.put("page_source", pageSource)
    }
}
