/*
 * Maps each quick-pay mode to its integer payMode code.
 */
package com.torveria.duapp.modules.pay.model

enum class QuickPayMode(val payMode: Int, val desc: String) {
    PAY_MODE_DISCOUNT_FIRST(1, "优惠优先"),
    PAY_MODE_CUSTOM_FIRST(2, "自定义顺序")
}
