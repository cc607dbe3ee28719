/*
 * Identifies the two checkout payment-method groups by string key and description.
 */
package com.torveria.duapp.modules.du_mall_common.constant

/**
 * @desc 收银台支付方式分组
 */
enum class PayMethodGroupMode(val value: String, val desc: String) {
    DEFAULT_MODE("defaultMode", "默认分组，上面"),
    INSTALLMENT_MODE("installmentMode", "分期分组，下面");


}
