/*
 * Bill detail record with order, statement and amount fields, all nullable and defaulting to null,
 * so any subset can be supplied.
 */
package com.torveria.duapp.modules.tcc.model

/**
 * Data class equality compares every field, including the nested month.
 */
data class BillDetailDTOModel(
    var bizOrderNo: String? = null,
    var skuTitle: String? = null,
    var stmtStatus: Int? = null,
    var actualStmtTime: String? = null,
    var stmtAccountNo: String? = null,
    var stmtAccountCopy: String? = null,
    var stmtType: Int? = null,
    var amount: Long? = null,
    var orderStatus: Int? = null,
    var orderStatusCopy: String? = null,
    var stmtFailReason: String? = null,

    var monthlyAmount: Long? = null,
    var month: BillMonthModel? = null,
    var factoringRepaymentInfo: String? = null
)
