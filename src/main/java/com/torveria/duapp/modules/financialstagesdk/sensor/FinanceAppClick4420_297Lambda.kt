/*
 * Writes fixed current_page and block_type strings and the constructor's button_title into the
 * property map. Existing entries under those three keys are replaced.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap
import kotlin.jvm.internal.Lambda

internal class FinanceAppClick4420_297Lambda(
    private val buttonTitle: String?
) : Lambda<Unit>(1), Function1<ArrayMap<String?, Any?>, Unit> {
    override fun invoke(arrayMap: ArrayMap<String?, Any?>) {
        arrayMap.put("current_page", "4420")
        arrayMap.put("block_type", "297")
        arrayMap.put("button_title", buttonTitle)
    }
}
