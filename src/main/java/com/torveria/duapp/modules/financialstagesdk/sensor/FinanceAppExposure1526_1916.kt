/*
 * Writes the constructor's target name into the caller's ArrayMap under tgt_name, replacing any
 * earlier value.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1526_1916(private val tgtName: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["tgt_name"] = tgtName
    }

}
