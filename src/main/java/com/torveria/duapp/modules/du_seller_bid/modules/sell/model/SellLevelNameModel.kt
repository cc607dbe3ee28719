/*
 * Holds a name with a fixed select flag and a mutable add-property flag.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

data class SellLevelNameModel(
    val name: String = "",
    val showSelect: Boolean = false,
    var showAddProperty: Boolean = false,//添加属性布局
)
