/*
 * Copies five constructor values describing a content block into the caller's ArrayMap: title,
 * position, price, page source and code.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_4937(private val blockContentTitle: String,
                                           private val blockContentPosition: Int?,
                                           private val price: String,
                                           private val pageSource: String,
                                           private val blockContentCode: String): Function1<ArrayMap<String, Any?>, Unit>{

    override fun invoke(map : ArrayMap<String, Any?>) {
        map["block_content_title"] = blockContentTitle
        // blockContentPosition is a nullable Int. A missing position is stored as a null entry,
        // and a present one stays numeric rather than becoming a string.
        map["block_content_position"] = blockContentPosition
        map["price"] = price
        map["page_source"] = pageSource
        map["block_content_code"] = blockContentCode
    }

}
