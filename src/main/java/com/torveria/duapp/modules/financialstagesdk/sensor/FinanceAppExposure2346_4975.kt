/*
 * Writes the supplied button title into the caller's ArrayMap, plus a repay_type that is always
 * the fixed string "ALL".
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_4975(private val buttonTitle: String,): Function1<ArrayMap<String, Any?>, Unit> {

    private val repayType: String = "ALL"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["repay_type"] = repayType
    }

}
