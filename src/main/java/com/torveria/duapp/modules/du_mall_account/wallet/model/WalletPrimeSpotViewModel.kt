/*
 * Wraps the prime-spot modules as a nullable list, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPrimeSpotViewModel(
  val primeSpotModuleList: List<WalletPrimeSpotModule>? = null
)
