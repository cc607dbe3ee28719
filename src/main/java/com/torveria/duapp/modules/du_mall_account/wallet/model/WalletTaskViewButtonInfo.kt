/*
 * Holds a task button's text, jump link and marketing info, each optional.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletTaskViewButtonInfo(
    val buttonText: String? = null,
    val jumpLink: String? = null,
    val marketingInfo: String? = null
)
