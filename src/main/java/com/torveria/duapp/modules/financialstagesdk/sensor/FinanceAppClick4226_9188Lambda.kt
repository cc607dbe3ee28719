/*
 * Tags the property map with fixed current_page and block_type strings, then adds the captured
 * button_title. Only button_title varies between instances.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4226_9188Lambda(
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4226")
        arrayMap.put("block_type", "9188")
        arrayMap.put("button_title", buttonTitle)
    }
}
