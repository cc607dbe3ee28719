/*
 * Groups one bid type with a nullable list of per-SKU income prices.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

data class SellerSelectIncomeInfoModel(val bidType: Int, val skuIncomeList: List<SellerSelectIncomeModel>?)
