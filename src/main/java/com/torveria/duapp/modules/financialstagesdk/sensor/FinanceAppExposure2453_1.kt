/*
 * Adds four caller-supplied values (two titles, a status and a business type) to the map passed
 * in. Null arguments become null entries, so all four keys are present afterwards.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2453_1(val blockContentTitle: String?, val buttonTitle: String?, val status: String?, val bizType: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("block_content_title", blockContentTitle)
        it.put("button_title", buttonTitle)
        it.put("status", status)
        it.put("biz_type", bizType)
    }
}
