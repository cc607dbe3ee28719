/*
 * Puts the stored button title, which may be null, into the supplied map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure3420_7554_1(val buttonTitle: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("button_title", buttonTitle)
    }
}
