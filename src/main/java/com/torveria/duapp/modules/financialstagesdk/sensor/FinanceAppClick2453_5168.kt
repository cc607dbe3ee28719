/*
 * Takes no arguments. Each call stores a null button_title in the caller's map, replacing any
 * value already there.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2453
 * 区域：5168
 */
internal class FinanceAppClick2453_5168 : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["button_title"] = null
    }
}
