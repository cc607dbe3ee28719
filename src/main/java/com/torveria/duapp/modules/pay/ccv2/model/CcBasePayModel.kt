/*
 * Base item for one payment option, pairing a PayMethod with a mutable selection flag that starts
 * from the constructor value.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod
import com.torveria.duapp.modules.du_mall_common.utils.exposure.ItemSameChecker

/**
 *@Description: 支付方式
 */
open class CcBasePayModel(
    val payMethod: PayMethod,
    isSelected: Boolean
) : CcBaseModel(), ItemSameChecker {

    /**
     * 是否选中
     */
    var isSelected: Boolean = false

    init {
        this.isSelected = isSelected
    }

    /**
     * Two items match when both are pay items with an equal methodCode; the selection state is
     * ignored.
     */
    override fun isSame(other: Any): Boolean {
        return if (other is CcBasePayModel) {
            other.payMethod.methodCode == this.payMethod.methodCode
        } else {
            return false
        }
    }
}
