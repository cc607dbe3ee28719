/*
 * Mutable holder for one SKU: its ids, product name, image URL, article number and properties,
 * with inbound and outbound totals as numbers and text, and an applied total as text.
 */
package com.torveria.duapp.modules.depositv2.module.owner_adjust.model

data class SkuModel(
    var applyTotalNumDesc: String? = null,
    var outboundTotalNumDesc: String? = null,
    var outboundTotalNum: Int = 0,
    var inboundTotalNumDesc: String? = null,
    var inboundTotalNum: Int = 0,
    var properties: String? = null,
    var articleNumber: String? = null,
    var productImgUrl: String? = null,
    var productName: String? = null,
    var skuId: Long = 0,
    var spuId: Long = 0,
)
