/*
 * Singleton with no state; each invoke writes the same two constant string entries into the given
 * map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal object FinanceAppExposure4421_10068: Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4421"
        map["block_type"] = "10068"
    }
}
