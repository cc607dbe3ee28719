/*
 * Holds one required, non-null PayMethod for an expandable confirm item.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.PayMethod

class CashierInstallmentConfirmItemExpandModel(

    /**
     * 支付方式
     */
    val payMethod: PayMethod,
)
