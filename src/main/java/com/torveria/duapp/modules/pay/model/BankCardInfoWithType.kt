/*
 * Pairs a nullable BankCardInfo with an Int type and a mutable selection flag.
 */
package com.torveria.duapp.modules.pay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo

data class BankCardInfoWithType(
    val type: Int = 0,
    val bankCardInfo: BankCardInfo? = null,
    var isSelected: Boolean = false
) {
    /**
     * The empty companion lets extensions be declared on BankCardInfoWithType.Companion.
     */
    companion object
}
