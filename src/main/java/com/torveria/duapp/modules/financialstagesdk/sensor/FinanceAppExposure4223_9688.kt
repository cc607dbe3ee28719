/*
 * Writes only button_title into the given map, replacing any earlier value; a null title is stored
 * as a null entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4223_9688(
    private val buttonTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }
}
