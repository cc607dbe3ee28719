/*
 * Pairs a guide module's data with its module name; both are required and non-null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletFinanceProductGuideWrapModule(
    val data: WalletFinanceProductGuideModule,
    val moduleName: String
)
