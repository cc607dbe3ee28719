/*
 * Writes a constant position plus the target name and value from the constructor into the caller's
 * ArrayMap.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：3271
 * 区域：7152
 */
internal class FinanceAppClick3271_7152(
    private val tgtName: String?,
    private val tgtValue: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is always 1 and goes into the map as a boxed Int, not a string.
     */
    private val position = 1

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["position"] = position
        p1["tgt_name"] = tgtName
        p1["tgt_value"] = tgtValue
    }
}
