/*
 * Describes one product (SPU) in a transfer order, with its display data and the SKUs transferred
 * under it.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.model

/**
 * Both skuList and its entries are nullable.
 */
data class ProductModel(
    /**
     * 商品sku组
     */
    var skuList: List<SkuModel?>? = null,
    /**
     * 商品Spu id
     */
    var spuId: Long = 0L,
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
     * 商品属性
     */
    var propertiesState: String? = null
)
