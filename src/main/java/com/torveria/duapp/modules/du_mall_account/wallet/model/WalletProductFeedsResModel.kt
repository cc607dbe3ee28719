/*
 * Holds a title, product cards and paging fields hasNext and nextReqInfo, all defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletProductFeedsResModel(
  val title: String? = null,
  val hasNext: Boolean? = null,
  val productFeedsResDTOList: List<WalletProductItemCardModel>? = null,
  val nextReqInfo: WalletProductNextReqInfo? = null,
)
