/*
 * Open base holding a payment method and whether it is selected.
 */
package com.torveria.duapp.modules.pay.small.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

open class SCBasePayModel (
    open var payMethod: PayMethod?,
    open var isSelected: Boolean)
