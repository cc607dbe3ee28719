/*
 * Holds nothing. Each invoke writes null under finance_entrance, circle_selection_id and biz_type
 * in the caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3371
 */
internal class FinanceAppClick3371 : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = null
        p1["circle_selection_id"] = null
        p1["biz_type"] = null
    }
}
