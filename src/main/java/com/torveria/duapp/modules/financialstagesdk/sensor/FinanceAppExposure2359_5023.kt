/*
 * Stores the supplied button title under button_title in the caller's ArrayMap, replacing any
 * earlier value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_5023(private val buttonTitle: String): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["button_title"] = buttonTitle
    }

}
