/*
 * Both the button title and repay_type come from the constructor here, and both are written into
 * the caller's ArrayMap with no fixed values added.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_4977(private val buttonTitle: String,private val repayType: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
        map["repay_type"] = repayType
    }

}
