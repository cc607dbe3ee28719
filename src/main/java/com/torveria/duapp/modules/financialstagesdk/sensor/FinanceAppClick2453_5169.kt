/*
 * Holds no state. Every invoke puts null under button_title in the caller's map, overwriting any
 * earlier entry.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2453
 * 区域：5169
 */
internal class FinanceAppClick2453_5169 : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = null
    }
}
