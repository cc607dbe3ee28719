/*
 * Describes one transferred SKU: its quantity, status text, properties and display data, plus its
 * own SKU and SPU ids.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.model

/**
 * Ids default to 0L and strings to null when absent.
 */
data class SkuModel(
    /**
     * 调拨sku数量
     */
    var allocationQuantity: Int = 0,
    /**
     * 调拨单状态描述
     */
    var allocationSkuStatusDesc: String? = null,
    /**
     * sku属性
     */
    var properties: String? = null,
    /**
     * 条形码（货号）
     */
    var articleNumber: String? = null,
    /**
     * 商品图片地址
     */
    var productImgUrl: String? = null,
    /**
     * 商品名称
     */
    var productName: String? = null,
    /**
     * 商品Sku id
     */
    var skuId: Long = 0L,
    /**
     * 商品Spu id
     */
    var spuId: Long = 0L
)
