/*
 * Describes one bill entry of an account: its amount, status and text for dates and times.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Only amount and amountMode lack defaults, so they must always be given; every other field falls
 * back to null.
 */
data class AccountBillListItemModel(
    val id: String? = null,
    val billId: String? = null,
    val accountType: String? = null,
    val billName: String? = null,
    val amount: Long,
    val amountMode: Int,
    val amountDesc: String? = null,
    val dealDate: String? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val unionNum: String? = null,
    val sceneType: String? = null,
    val acctStageCode: String? = null,
    val bizTimeDesc: String? = null
)
