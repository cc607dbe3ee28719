/*
 * Takes no arguments; each call writes the same fixed button label into the caller's ArrayMap
 * under button_title.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1526_2898 : Function1<ArrayMap<String, Any?>, Unit> {

    private val buttonTitle : String = "获取验证码"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }

}
