/*
 * A stateless singleton, so one shared instance writes the same two constant string entries into
 * whatever map it is given.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal object FinanceAppExposure4226_9188: Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4226"
        map["block_type"] = "9188"
    }
}
