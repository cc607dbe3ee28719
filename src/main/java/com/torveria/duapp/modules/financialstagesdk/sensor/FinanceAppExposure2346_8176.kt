/*
 * Copies the given status and content info into the caller's ArrayMap; no fixed values are added.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2346_8176(private val status: String,private val contentInfo: String): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["status"] = status
        map["content_info"] = contentInfo
    }

}
