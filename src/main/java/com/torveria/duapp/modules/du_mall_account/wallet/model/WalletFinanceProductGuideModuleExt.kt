/*
 * Bundles a wrapped guide module and an extra string with the wallet's main data.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletFinanceProductGuideModuleExt(
    val model: WalletFinanceProductGuideWrapModule,
    val modelExt: String,
    val mainData: WalletMainModel,
)
