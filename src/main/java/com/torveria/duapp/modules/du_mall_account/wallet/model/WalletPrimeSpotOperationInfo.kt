/*
 * Holds the nullable text for a prime-spot promotion bubble.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPrimeSpotOperationInfo(
  val bubText: String? = null
)
