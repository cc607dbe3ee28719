/*
 * Carries one prime-spot entry: nullable text, image and link fields, plus a promotion bubble
 * wrapping WalletPrimeSpotOperationInfo.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletPrimeSpotModule(
  val code: String? = null,
  val financeInfo: String? = null,
  val financeEntrance: String? = null,
  val userBuriedStatus: String? = null,
  val mainTitle: String? = null,
  val picUrl: String? = null,
  val jumpUrl: String? = null,
  val functionalBubbleText: String? = null,
  val promotionBubble: WalletOperationInfo<WalletPrimeSpotOperationInfo>? = null
) {

  /**
   * Declared in the body, so equals, hashCode and copy ignore it.
   */
  var isPrimeSpotColumn4: Boolean? = false

}
