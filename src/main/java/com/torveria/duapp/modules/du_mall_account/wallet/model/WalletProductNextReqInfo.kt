/*
 * Pairs a distributionId with a lastId for a follow-up request, and either may be null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletProductNextReqInfo(
    val distributionId: String? = null,
    val lastId: String? = null,
)
