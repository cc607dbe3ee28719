/*
 * Writes one fixed button title into a caller's map, so every instance adds identical data.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 扫描键
 */
internal class FinanceAppClick1526_9179 : (ArrayMap<String, Any?>) -> Unit {

    /** 按钮名称 */
    private val buttonTitle: String = "扫描键"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }
}
