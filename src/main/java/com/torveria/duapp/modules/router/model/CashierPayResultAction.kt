/*
 * Lists two cashier launch actions, each pairing a lowercase string key with a readable
 * description.
 */
package com.torveria.duapp.modules.router.model

/**
 * 收银台支付结果action
 */
enum class CashierPayResultAction(val action: String, val desc: String) {
    ACTION_START_FLOATING_CASHIER("start_floating_cashier", "打开半浮层收银台"),
    ACTION_START_PAGE_CASHIER("start_page_cashier", "打开全页面收银台"),
}
