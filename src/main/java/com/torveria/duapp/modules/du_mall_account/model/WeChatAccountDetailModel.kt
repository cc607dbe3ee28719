/*
 * Carries one account detail entry, with order, bank, amount and withdrawal status, as a plain
 * data class.
 */
package com.torveria.duapp.modules.du_mall_account.model

/**
 * Only isIncome has no default, so callers must pass it; resMsg alone defaults to null, other
 * strings to empty.
 */
data class WeChatAccountDetailModel(
    val title: String? = "",
    val subTitle: String? = "",
    val orderNo: String? = "",
    val bizNo: String? = "",
    val accountType: String? = "",
    val sceneType: String? = "",
    val amount: Long? = 0,
    val gmtCreated: String? = "",
    val channelOrderNo: String? = "",
    val bankAccount: String? = "",
    val bankName: String? = "",
    val withdrawStatus: String? = "",// 提现状态
    val withdrawReturnDetailId: Long? = 0,
    val withdrawReturnTime: String? = "",
    val resMsg: String? = null,
    val isIncome: Boolean,
    val alipayAccount:String? ="",

    )
