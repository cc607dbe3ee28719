/*
 * Extra SKU data for a buy detail: a Long pay price defaulting to 0, its display text and prefix,
 * price labels, lease info and a trade number.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyDetailExtSkuInfoModel(
    val payPrice: Long = 0,
    val payPriceText: String? = null,
    val payPricePrefix: String? = null,
    val dynamicShow: Boolean = false,
    val priceLabelDetail: BuyPriceLabelDetailModel? = null,
    val priceForceDTOS: List<BuyPriceLabelModel>? = null,
    val leaseSkuInfo: BuyLeaseSkuInfoModel? = null,
    val tradeUniqueNo: String? = null,
)
