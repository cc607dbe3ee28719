package com.torveria.duapp.modules.du_mall_account.model

/** The notice bar above the wallet balance list: its text, its link text and where the link goes. */
data class WalletBalanceTopBarModel(
    val content: String? = null,
    val viewName: String? = null,
    val viewHref: String? = null
)
