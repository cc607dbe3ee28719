/*
 * Stores the given target name under tgt_name in the caller's ArrayMap, overwriting any previous
 * value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1095(private val tgtName: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["tgt_name"] = tgtName
    }

}
