/*
 * Carries one account bill's details as an immutable value; every property has a default, so
 * absent text and lists stay null while amounts, mode and times fall back to zero.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * With all parameters defaulted, Kotlin also emits a no-argument constructor; copy is shallow, so
 * copies share the same list instances.
 */
data class AccountBillDetailModel(
    val id: String? = null,
    val billId: String? = null,
    val accountType: String? = null,
    val billName: String? = null,
    val amount: Long = 0L,
    val amountMode: Int = 0,
    val amountDesc: String? = null,
    val dealDate: String? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val bizTime: Long = 0L,
    val bizTimeDesc: String? = null,
    val unionNum: String? = null,
    val sceneType: String? = null,
    val acctStageCode: String? = null,
    val toAccountProcessList: List<AccountBillStatus>? = null,
    val title: String? = null,
    val fromAccountDesc: String? = null,
    val toAccountDesc: String? = null,
    val toAccountTimeDesc : String? = null,
    val remark: String? = null,
    val taxAmount: Long = 0L,
    val taxItems: List<TaxItem>? = null,
    val taxAmountDesc: String? = null,
    val estimateAmountDesc: String? = null,
    val actualAmountDesc: String? = null
)
