/*
 * Writes two constant tags followed by four caller values into the supplied map under fixed keys,
 * overwriting any existing entries.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure4421_10065(
    private val buttonTitle: String?,
    private val badgeValue: String?,
    private val repayType: String?,
    private val buttonNum: Int?
): Function1<ArrayMap<String, Any?>, Unit> {
    operator override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = "4421"
        map["block_type"] = "10065"
        map["button_title"] = buttonTitle
        map["badge_value"] = badgeValue
        map["repay_type"] = repayType
        // buttonNum is a nullable Int stored as given, with no bounds check.
        map["button_num"] = buttonNum
    }
}
