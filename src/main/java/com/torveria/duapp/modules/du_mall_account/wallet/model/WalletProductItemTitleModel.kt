/*
 * Carries a title's text and a horizontal margin that defaults to zero.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletProductItemTitleModel(
    val title: String? = null,
    val marginHorizontal: Int = 0
)
