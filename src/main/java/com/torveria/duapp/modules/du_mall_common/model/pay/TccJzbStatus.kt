package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * @Description 极证宝支付宝线上tcc 状态枚举类
 * 0:未绑定
 * 20:审核中
 * 30:绑定失败
 * 40:绑定成功
 */
enum class TccJzbStatus(val type: Int, val desc: String) {
    /**
     * These codes match TccAlipayStatus; only the desc wording differs.
     */
    UNBOUND(0, "未绑定"),
    AUDITING(20, "审核中"),
    REJECTED(30, "绑定失败"),
    FINISH(40, "绑定成功")
}
