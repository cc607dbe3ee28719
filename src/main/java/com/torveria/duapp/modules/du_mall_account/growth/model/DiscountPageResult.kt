/*
 * Groups tab, flow and index data for the discount page, flagging cached results.
 */
package com.torveria.duapp.modules.du_mall_account.growth.model

data class DiscountPageResult(
    val tabList: List<DiscountTabItemResult>?,
    val flowData: DiscountFlowResult?,
    val indexData: DiscountIndexResult?,
    val isCache: Boolean = false
)
