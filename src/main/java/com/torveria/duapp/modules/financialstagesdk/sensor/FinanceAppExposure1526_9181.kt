/*
 * Has no constructor parameters, so every instance puts the identical fixed label under
 * button_title in the map it is given.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1526_9181 : Function1<ArrayMap<String, Any?>, Unit> {

    private val buttonTitle : String = "修改"

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }

}
