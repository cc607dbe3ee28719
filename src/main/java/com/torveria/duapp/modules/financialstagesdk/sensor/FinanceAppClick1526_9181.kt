/*
 * Puts a constant button title into the supplied map, so every instance writes the same entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 修改
 */
internal class FinanceAppClick1526_9181 : (ArrayMap<String, Any?>) -> Unit {

    /** 按钮名称 */
    private val buttonTitle: String = "修改"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }
}
