/*
 * Writes one click event's properties into a caller-supplied ArrayMap: six constructor values plus
 * a fixed repay_type, each under its own key.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

/**
 * 点击事件
 * 页面：2359
 * 区域：9085
 */
internal class FinanceAppClick2359_9085(
    private val blockContentTitle: String?,
    private val buttonTitle: String?,
    private val contentInfo: String?,
    private val installmentNum: String?,
    private val pageSource: String?,
    private val containerType: String?,
) : Function1<ArrayMap<String, Any?>, Unit> {

    /**
     * This is not a constructor argument, so callers cannot vary it per event.
     */
    private val repayType = "install_pay"

    /**
     * Existing keys are overwritten, and null arguments are stored as null entries.
     */
    override fun invoke(p1: ArrayMap<String, Any?>) {
        p1["block_content_title"] = blockContentTitle
        p1["button_title"] = buttonTitle
        p1["repay_type"] = repayType
        p1["content_info"] = contentInfo
        p1["installment_num"] = installmentNum
        p1["page_source"] = pageSource
        p1["container_type"] = containerType
    }
}
