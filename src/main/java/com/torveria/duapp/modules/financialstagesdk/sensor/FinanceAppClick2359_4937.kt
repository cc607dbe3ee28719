/*
 * Copies a nullable block position, price and repay type into a caller-supplied map.
 */
package com.torveria.duapp.modules.financialstagesdk.sensor

import android.util.ArrayMap

internal class FinanceAppClick2359_4937(
    /** 区块位置 */ val blockContentPosition: Int?,
    /** 金额 */ val price: String?,
    /** 还款类型 */ val repayType: String?
) : (ArrayMap<String, Any?>) -> Unit {

    override fun invoke(map: ArrayMap<String, Any?>) {
        // Stored as a boxed Int or null.
        map["block_content_position"] = blockContentPosition
        map["price"] = price
        map["repay_type"] = repayType
    }
}
