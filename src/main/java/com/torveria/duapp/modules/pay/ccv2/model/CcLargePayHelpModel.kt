/*
 * List item carrying optional large-payment help data, which is null when none is given.
 */
package com.torveria.duapp.modules.pay.ccv2.model

import com.torveria.duapp.modules.du_mall_common.model.pay.LargePaymentHelpModel

data class CcLargePayHelpModel(
    /**
     * 大额支付帮助信息
     */
    val largePaymentHelpModel: LargePaymentHelpModel? = null
) : CcBaseModel()
