/*
 * Pairs each WeChat payment result code with a message used when reporting it.
 */
package com.torveria.duapp.modules.pay.ccv2

/**
 * 微信支付错误编码
 *
 * @param code 错误码
 * @param msg 错误信息
 */
enum class WxPayErrorCodeEnum(val code: Int, val msg: String) {
    CODE_ERR_OK(0, "订单支付成功"),
    CODE_ERR_COMM(-1, "ERR_COMM"),
    CODE_ERR_USER_CANCEL(-2, "用户取消支付"),
    CODE_ERR_SENT_FAILED(-3, "ERR_SENT_FAILED"),
    CODE_ERR_AUTH_DENIED(-4, "ERR_AUTH_DENIED"),
    CODE_ERR_UNSUPPORT(-5, "不支持"),
    CODE_ERR_BAN(-6, "ERR_BAN"),
    /**
     * Codes -10086 to -10089 sit well apart from the 0 to -6 range and describe parameter or call
     * problems in the indirect WeChat pay flow.
     */
    CODE_ERROR_PARAMS(-10086, "参数出错"),
    CODE_ERROR_PARAMS_MINI(-10087, "微信间联支付参数出错"),
    CODE_ERROR_PARAMS_SENDREQ(-10088, "微信间联支付sendReq返回false"),
    CODE_ERROR_PARAMS_PAYLOGNUM(-10089, "微信间联支付小程序返回payLogNum为空")
}
