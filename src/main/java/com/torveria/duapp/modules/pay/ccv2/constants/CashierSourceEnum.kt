/*
 * Identifies which cashier surface a request comes from; desc is only a constructor parameter, so
 * just value is readable.
 */
package com.torveria.duapp.modules.pay.ccv2.constants

enum class CashierSourceEnum(val value: String, desc: String) {

    MICRO_CASHIER("microCashier", "小收银台"),
    MERGE_FLOATING("mergeFloating", "三合一收银台"),
    INSTALLMENT_DIALOG_CONFIRM("installmentDialogConfirm", "三合一收银台分期期数确认");
}
