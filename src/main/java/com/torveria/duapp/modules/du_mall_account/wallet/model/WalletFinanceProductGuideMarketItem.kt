/*
 * Holds one finance product guide market item as nullable text and type strings.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletFinanceProductGuideMarketItem (
    val text: String? = null,                   // 描述文本
    val type: String? = null,                 // 类型
)
