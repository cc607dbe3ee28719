/*
 * Open base type whose two properties the repay option classes override, so they share one list
 * type.
 */
package com.torveria.duapp.modules.pay.repay.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

open class FLBasePayModel(
    open var payMethod: PayMethod,
    open var isSelected: Boolean
)
