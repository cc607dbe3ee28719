/*
 * Writes a single fixed button title into a caller's map, identical for every instance.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 支持的银行
 */
internal class FinanceAppClick1526_9194 : (ArrayMap<String, Any?>) -> Unit {

    /** 按钮名称 */
    private val buttonTitle: String = "支持的银行"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }
}
