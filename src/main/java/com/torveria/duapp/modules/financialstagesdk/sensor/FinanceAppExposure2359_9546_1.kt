/*
 * On invoke, stores the button title and block content code in the given map, nulls included.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_9546_1(val buttonTitle: String?, val blockContentCode: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("button_title", buttonTitle)
        it.put("block_content_code", blockContentCode)
    }
}
