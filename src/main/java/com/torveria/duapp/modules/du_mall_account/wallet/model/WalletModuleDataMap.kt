/*
 * Holds three nullable values that, as a data class, compare by value.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletModuleDataMap(
    val appId: String? = null,
    val pageName: String? = null,
    val height: Int? = null
)
