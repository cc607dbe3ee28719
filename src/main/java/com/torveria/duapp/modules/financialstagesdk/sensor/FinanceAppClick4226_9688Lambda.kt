/*
 * Writes constant current_page and block_type strings and the captured button_title into the map.
 * Callers supply only the button title, and the other two keys stay the same on every call.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4226_9688Lambda(
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4226")
        arrayMap.put("block_type", "9688")
        arrayMap.put("button_title", buttonTitle)
    }
}
