/*
 * One scene whose type string equals its constant name: installment purchase shown on the
 * confirm-order page.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class ApplyPageScene(val type: String, val desc: String) {
    CONFIRM_ORDER("CONFIRM_ORDER", "确认订单分期购透出")
}
