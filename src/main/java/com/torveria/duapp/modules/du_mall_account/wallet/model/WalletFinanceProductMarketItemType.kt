/*
 * Lists the market item kinds. Each type matches its constant's name, so a raw type string finds
 * the same constant whether it is matched by name or by type.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * 运营市场类型
 * 见[WalletFinanceProductGuideMarketItem]
 */
enum class WalletFinanceProductMarketItemType(val type: String, val desc: String) {
    OVERDUE(type = "OVERDUE", desc = "已逾期"),
    INCREASE_BALANCE(type = "INCREASE_BALANCE", desc = "已提额"),
    REDUCE_RATE(type = "REDUCE_RATE", desc = "已降息"),
    NATIONAL_SUBSIDY(type = "NATIONAL_SUBSIDY", desc = "国补")
}
