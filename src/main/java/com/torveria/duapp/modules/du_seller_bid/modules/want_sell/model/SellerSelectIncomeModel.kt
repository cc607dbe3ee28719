/*
 * Pairs one SKU id with its income price, both held as Long values.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

data class SellerSelectIncomeModel(val skuId: Long, val incomePrice: Long)
