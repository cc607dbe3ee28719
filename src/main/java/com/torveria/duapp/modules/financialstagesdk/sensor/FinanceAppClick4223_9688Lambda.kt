/*
 * Writes a single captured button_title into the property map and overwrites any value already
 * stored under that key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4223_9688Lambda(
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("button_title", buttonTitle)
    }
}
