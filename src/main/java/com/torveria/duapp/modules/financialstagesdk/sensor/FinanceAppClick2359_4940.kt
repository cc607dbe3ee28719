/*
 * Writes the nullable button title into a caller's map under button_title and overwrites any prior
 * value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_4940(
    /** 按钮名称 */ val buttonTitle: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }
}
