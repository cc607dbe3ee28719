package com.torveria.duapp.modules.du_mall_account.model

/** One group of the user's balance accounts, headed by its title. */
data class WalletBalanceAccountGroupModel(
    val groupTitle: String? = null,
    val balanceQueryResDTOList: List<PersonalAccount>? = null
)
