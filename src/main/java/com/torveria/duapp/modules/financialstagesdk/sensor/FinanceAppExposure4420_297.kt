/*
 * Stateless singleton that only writes two constant string entries, current_page and block_type,
 * into the map it receives.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal object FinanceAppExposure4420_297: Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4420"
        map["block_type"] = "297"
    }
}
