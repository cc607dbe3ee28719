/*
 * Each time it is invoked, puts the single constructor value into the caller's map under tgt_name.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：243
 */
internal class FinanceAppClick243(
    private val tgtName: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["tgt_name"] = tgtName
    }
}
