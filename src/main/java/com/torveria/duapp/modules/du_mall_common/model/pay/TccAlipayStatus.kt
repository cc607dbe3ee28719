package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * @Description 支付宝线上tcc 状态枚举类
 * 0:未开通
 * 20:审核中
 * 30:审核不通过
 * 40:审核通过
 */
enum class TccAlipayStatus(val type: Int, val desc: String) {
    /**
     * type is not the ordinal: FINISH has ordinal 3 but type 40, so match on type.
     */
    UNBOUND(0, "未开通"),
    AUDITING(20, "审核中"),
    REJECTED(30, "审核不通过"),
    FINISH(40, "审核通过")
}
