package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * [CashierBottomTipsModel.buttonEvent] 事件枚举
 */
enum class CashierBottomTipsButtonEventEnum(val type: String, desc: String) {

    /**
     * 选中支付方式并弹浮层
     */
    SELECT_PAY_METHOD_CODE_DUPAY_POP_LANDING("SELECT_PAY_METHOD_CODE_DUPAY_POP_LANDING", "选中支付方式并弹浮层"),

    /**
     * 选中支付方式
     */
    SELECT_PAY_METHOD_CODE("SELECT_PAY_METHOD_CODE", "选中支付方式"),
}
