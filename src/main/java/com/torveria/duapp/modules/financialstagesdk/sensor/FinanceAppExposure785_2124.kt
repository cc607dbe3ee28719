/*
 * Puts only container_type into the given map, overwriting any previous value; a null argument is
 * stored as null.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure785_2124(
    private val containerType: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["container_type"] = containerType
    }
}
