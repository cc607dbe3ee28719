/*
 * Wraps a nullable product feed result under productZone, null by default.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletProductFeedOperationInfo(
  val productZone: WalletProductFeedsResModel? = null
)
