/*
 * Writes three values into the given map; buttonTitle is typed Any?, so a non-string object passed
 * by the caller is stored without conversion.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure956_8640(
    private val buttonTitle: Any?,
    private val financeEntrance: String?,
    private val circleSelectionId: String?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["finance_entrance"] = financeEntrance
        map["circle_selection_id"] = circleSelectionId
    }
}
