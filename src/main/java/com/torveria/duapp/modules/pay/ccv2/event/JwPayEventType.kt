/*
 * Maps integer type codes 1 to 4 to events in the Jw instalment payment flow, covering setting or
 * entering a trade password and face verification; both type and desc are readable properties.
 */
package com.torveria.duapp.modules.pay.ccv2.event

enum class JwPayEventType(val type: Int, val desc: String) {
    /**
     * 佳物分期支付过程中引导去设置交易密码
     */
    TYPE_JW_SET_PAY_PWD_EVENT(1, "佳物分期支付过程中引导去设置交易密码"),

    /**
     * 佳物分期支付输入交易密码
     */
    TYPE_JW_SHOW_PAY_PWD_DIALOG_EVENT(2, "佳物分期支付输入交易密码"),

    /**
     * 佳物分期支付直接返回刷脸
     */
    TYPE_JW_FACE_EVENT(3, "佳物分期支付直接返回刷脸"),

    /**
     * 佳物分期验证码弹窗用户点击去设置交易密码
     */
    TYPE_JW_SET_PAY_PWD_EVENT_FROM_VER_CODE_DIALOG(4, "佳物分期验证码弹窗用户点击去设置交易密码"),
}
