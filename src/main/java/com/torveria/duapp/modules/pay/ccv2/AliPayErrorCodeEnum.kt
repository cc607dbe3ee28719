/*
 * Maps the string result status codes of Alipay payments to Chinese messages, each paired in one
 * constant.
 */
package com.torveria.duapp.modules.pay.ccv2

enum class AliPayErrorCodeEnum(val code: String, val msg: String) {
    CODE_PAY_SUCCESS("9000", "订单支付成功"),
    /**
     * Both 8000 and 6004 leave the result unknown, so the payment may still have succeeded.
     */
    CODE_PAY_PROCESSING("8000", "正在处理中，支付结果未知（有可能已经支付成功），请查询商家订单列表中订单的支付状态"),
    CODE_PAY_FAIL("4000", "订单支付失败"),
    CODE_PAY_REPEAT("5000", "重复请求"),
    CODE_PAY_CANCEL("6001", "用户中途取消"),
    CODE_PAY_NETWORK_ERROR("6002", "网络连接出错"),
    CODE_PAY_UNKNOWN("6004", "支付结果未知（有可能已经支付成功），请查询商家订单列表中订单的支付状态");
}
