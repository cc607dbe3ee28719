/*
 * Describes one bid for a SKU, with every field nullable; skuId, remaining quantity, price, order
 * number, bottomDTO and spuProp are var and may be reassigned after construction.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import com.torveria.duapp.modules.du_mall_common.seller.model.BottomDtoModel

data class InventoryBidDetailModel(
    var skuId: Long?,
    var remainQuantity: Int?,
    var price: Long?,
    var sellerOrderNumber: String?,

    val sellerBiddingTime: Long?,
    val quality: String?,
    val qualityDesc: String?,
    var bottomDTO: BottomDtoModel?,

    var spuProp: String?,
    val url: String?
)
