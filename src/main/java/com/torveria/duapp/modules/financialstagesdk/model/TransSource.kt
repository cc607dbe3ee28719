/*
 * Lists source pages, each pairing the string code in transSource with a readable description.
 */
package com.torveria.duapp.modules.financialstagesdk.model

enum class TransSource(val transSource:String,val desc:String) {
    CASHIER("cashier","收银台"),
    CONFIRM_ORDER("confirmOrder","确认订单页"),
    THREE_IN_ONE_CONFIRM_ORDER("threeInOneConfirmOrder","三合一页面"),
    INSTALLMENT_DIALOG_CONFIRM("installmentDialogConfirm","三合一分期确认弹窗页面")
}
