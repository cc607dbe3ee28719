/*
 * Holds one bill record: SKU image and title, settlement time, account and pay order numbers,
 * amounts, status texts and failure reasons, plus an ODIncomeModel income breakdown.
 */
package com.torveria.duapp.modules.tcc.model

/**
 * Every field defaults to null, so any subset can be supplied; the last three are val and stay
 * fixed after construction.
 */
data class BillDetailModel(
    var skuImageUrl: String? = null,
    var skuTitle: String? = null,
    var actualStmtTime:String? = null,
    var stmtAccountNo:String? = null,
    var amount: Long? = null,
    var actualStmtAmount: String? = null,
    var orderCreateTime: String? = null,
    var bizOrderNo: String? = null,
    var stmtPayOrderNo:String? = null,
    var stmtType: Int? = null,
    var stmtFailReason:String? = null,
    var incomeCopy: String? = null,
    var orderStatusCopy: String? = null,
    val unStmtReason: String? = null,
    val factoringRepaymentInfo: String? = null,
    val incomeCompositionInfo: ODIncomeModel? = null,
)
