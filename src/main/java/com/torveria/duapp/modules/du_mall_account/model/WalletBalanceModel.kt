package com.torveria.duapp.modules.du_mall_account.model

/** The user's balance accounts (queryAllPersonalAccount). */
data class WalletBalanceModel(
    val balanceQueryResDTOList: List<PersonalAccount>? = null
)
