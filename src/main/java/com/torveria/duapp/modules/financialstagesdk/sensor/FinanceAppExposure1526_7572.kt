/*
 * Stores the constructor's content info under content_info in the caller's ArrayMap, replacing any
 * value already there.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure1526_7572(private val contentInfo: String): Function1<ArrayMap<String, Any?>, Unit> {

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["content_info"] = contentInfo
    }

}
