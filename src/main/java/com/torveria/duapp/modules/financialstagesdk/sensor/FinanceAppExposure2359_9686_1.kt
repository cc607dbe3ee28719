/*
 * Fills the map with fixed page and block literals, the given title and a constant flag.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * The title is typed as CharSequence and is stored in the map as it is.
 */
internal class FinanceAppExposure2359_9686_1(val buttonTitle: CharSequence?) : Function1<ArrayMap<String, Any?>, Unit> {
    val isHawk: String = "0"

    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("current_page", "2359")
        it.put("block_type", "9686")
        it.put("button_title", buttonTitle)
        it.put("is_hawk", isHawk)
    }
}
