/*
 * Wraps the tab list, which may be null rather than just empty.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountTabResultTab(
    val tabList: List<DiscountTabItemResult>? = null,
)
