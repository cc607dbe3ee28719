/*
 * Records a captured status string under status in the caller's property map, alongside constant
 * current_page and block_type values.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4420_9686Lambda(
    private val status: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4420")
        arrayMap.put("block_type", "9686")
        arrayMap.put("status", status)
    }
}
