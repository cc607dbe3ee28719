package com.torveria.duapp.modules.pay.ccv2.model

/**
 * @description 使用其他支付方式支付
 */
class CcSelectOtherPayMethodModel(
    /**
     * 是否是收银台上方
     */
    val isTop: Boolean = true,
) : CcBaseModel() {

}
