/*
 * Writes fixed current_page and block_type string literals, then the button title passed in;
 * existing values for these keys are overwritten.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4226_9688(
    private val buttonTitle: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4226"
        map["block_type"] = "9688"
        map["button_title"] = buttonTitle
    }
}
