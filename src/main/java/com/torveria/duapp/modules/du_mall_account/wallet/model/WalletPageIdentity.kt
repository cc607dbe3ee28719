/*
 * Tells a user wallet page from a merchant one. Each type is an uppercase code, and each desc is a
 * label loaded from resources when the enum initializes.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

enum class WalletPageIdentity(val type: String, val desc: String) {
    USER(
        type = "USER",
        desc = getStringRes(2131755836)
    ),
    MERCHANT(
        type = "MERCHANT",
        desc = getStringRes(2131755837)
    ),
}
