/*
 * Puts the constructor's button title and the constant "ALL" as repay_type into the caller's
 * ArrayMap each time it is invoked.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_4976(private val buttonTitle: String,): Function1<ArrayMap<String, Any?>, Unit> {

    private val repayType: String = "ALL"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["repay_type"] = repayType
    }

}
