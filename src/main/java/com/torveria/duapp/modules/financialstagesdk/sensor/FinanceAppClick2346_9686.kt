/*
 * Fills a caller's map with fixed current_page, block_type and finance_entrance strings plus a
 * given button title.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2346_9686(
    /** 按钮名称 */ val buttonTitle: CharSequence?
) : (ArrayMap<String, Any?>) -> Unit {

    /** 当前页面 */
    private val currentPage: String = "2346"

    /** 区块标识 */
    private val blockType: String = "9686"

    /** 分期购入口 */
    private val financeEntrance: String = "loan-42"

    override fun invoke(map: ArrayMap<String, Any?>) {
        map["current_page"] = currentPage
        map["block_type"] = blockType
        // The value is stored as the CharSequence passed in and is not converted to a String.
        map["button_title"] = buttonTitle
        map["finance_entrance"] = financeEntrance
    }
}
