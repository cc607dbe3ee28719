/*
 * Holds one product's id, title, main image, sales-inventory text and icon; every field is
 * nullable and mutable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

data class InventorySpuInfoModel(
        // 商品id
        var spuId: Long?,
        // 商品标题
        var spuTitle: String?,
        // 商品主图
        var spuPic: String?,
        // 销售库存文案
        var saleInventoryDesc: String?,
        // 副文案icon
        var iconUrl: String?
)
