/*
 * Groups balance, account detail, settlement account and guidelines, each nullable and null by
 * default.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MaAllAccountDetailModel(
    val balanceApp: MaBalanceDetailModel? = null,
    val accountDetail: MaAccountDetailModel? = null,
    val settlementAccount: MaSettlementAccountModel? = null,
    val guideLines: ConsultWalletGuidelinesModel? = null,
)
