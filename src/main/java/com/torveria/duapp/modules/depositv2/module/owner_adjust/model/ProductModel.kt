/*
 * Describes one product by spuId, with a nullable SkuModel list and nullable string fields that
 * default to null.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

data class ProductModel(
    var skuList: List<SkuModel>? = null,
    var spuId: Long = 0,
    var articleNumber: String? = null,
    var productImgUrl: String? = null,
    var productName: String? = null,
    var propertiesState: String? = null
)
