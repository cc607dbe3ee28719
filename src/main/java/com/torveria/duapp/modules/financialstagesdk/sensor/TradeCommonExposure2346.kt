/*
 * Sets block_title to null on each invoke, replacing any value the map held.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class TradeCommonExposure2346 : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1.put("block_title", null)
    }
}
