/*
 * Has no state. Each invoke puts null under three keys in the caller's map, overwriting whatever
 * those keys held.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2527
 * 区域：5392
 */
internal class FinanceAppClick2527_5392 : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["finance_entrance"] = null
        p1["content_info"] = null
        p1["finance_info"] = null
    }
}
