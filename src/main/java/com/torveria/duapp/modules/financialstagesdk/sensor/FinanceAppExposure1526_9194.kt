/*
 * Each call writes one constant button label into the caller's ArrayMap under button_title;
 * instances never differ.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1526_9194 : Function1<ArrayMap<String, Any?>, Unit> {

    private val buttonTitle :  String = "支持的银行"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }

}
