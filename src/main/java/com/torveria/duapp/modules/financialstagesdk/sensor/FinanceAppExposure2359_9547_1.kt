/*
 * Writes the price string, which may be null, into the supplied map under the key price.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_9547_1(val price: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("price", price)
    }
}
