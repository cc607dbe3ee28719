/*
 * Carries UPC query results: matched products, a match type code and optional tips.
 */
package com.torveria.duapp.modules.du_mall_common.model.seller

data class SellerUpcResultListModel(
    val productList:List<QueryUpcSellProductModel>?,
    val matchType:Int,
    val matchTips:String?
)
