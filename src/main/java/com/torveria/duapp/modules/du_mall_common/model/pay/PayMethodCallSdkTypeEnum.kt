/*
 * Lists the ways a payment method's SDK can be launched, each with its own type string.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

enum class PayMethodCallSdkTypeEnum(val type: String, desc: String) {
    NORMAL("NORMAL", "普通SDK拉起"),
    URI("URI", "URI方式拉起"),
    MINI_APP("MINI_APP", "小程序"),
    FINANCE_WITHHOLD("FINANCE_WITHHOLD", "拉起支付宝代扣签约")
}
