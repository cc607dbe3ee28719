/*
 * Bind-card source values in camel case, unlike BindCardOrigin, for the cashier and confirm-order
 * page.
 */
package com.torveria.duapp.modules.financialstagesdk

enum class BindCardSource(val bindCardSource: String, val desc: String) {
    CASHIER("cashier", "收银台"),
    CONFIRM_ORDER("confirmOrder", "确认订单页")
}
