/*
 * Holds one optional title string, which is null unless given.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

data class WBSPropertyTitleModel(
    val title: String? = null
)
