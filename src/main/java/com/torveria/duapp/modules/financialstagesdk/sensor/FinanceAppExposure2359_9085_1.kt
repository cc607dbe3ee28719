/*
 * Puts five constructor strings plus a fixed repay type into the supplied map. The map is the only
 * state it touches, so invoke can run repeatedly with the same result.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppExposure2359_9085_1(val blockContentTitle: String?, val buttonTitle: String?, val contentInfo: String?, val containerType: String?, val installmentNum: String?, val pageSource: String?) : Function1<ArrayMap<String, Any?>, Unit> {
    /**
     * A constant rather than a constructor parameter, so every instance writes install_pay.
     */
    val repayType: String = "install_pay"

    override fun invoke(it: ArrayMap<String, Any?>) {
        it.put("block_content_title", blockContentTitle)
        it.put("button_title", buttonTitle)
        it.put("repay_type", repayType)
        it.put("content_info", contentInfo)
        it.put("container_type", containerType)
        it.put("installment_num", installmentNum)
        it.put("page_source", pageSource)
    }
}
