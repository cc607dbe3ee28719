/*
 * Pairs an optional finance pop-window model with an optional firstLoad string; both default to
 * null.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel

data class FinancePopWindowModelWithFirstLoad(
    val popWindowModel: FinancePopWindowModel? = null,
    val firstLoad: String? = null,
)
