/*
 * Writes fixed page and block identifiers, matching this class's header, plus the button title
 * into the caller's map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2359
 * 区域：9686
 */
internal class FinanceAppClick2359_9686(
    private val buttonTitle: CharSequence?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["current_page"] = "2359"
        p1["block_type"] = "9686"
        // The title is stored as the CharSequence passed in, without conversion to String.
        p1["button_title"] = buttonTitle
    }
}
