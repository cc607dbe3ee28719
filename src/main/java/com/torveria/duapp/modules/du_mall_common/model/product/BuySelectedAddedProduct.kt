/*
 * Pairs an optional park code with a seller ID, both nullable.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuySelectedAddedProduct (
    val parkCode:String? = null,
    val sellerId:String? = null ,
    )
