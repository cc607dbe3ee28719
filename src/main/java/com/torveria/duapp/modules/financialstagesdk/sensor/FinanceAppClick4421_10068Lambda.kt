/*
 * A stateless singleton object whose invoke writes only constant current_page and block_type
 * strings. One shared instance serves every call.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal object FinanceAppClick4421_10068Lambda : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4421")
        arrayMap.put("block_type", "10068")
    }
}
