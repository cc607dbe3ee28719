/*
 * Pairs a SKU id with an optional price label and route.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class SkuDataItem(

        val skuId: Long = 0L,
        val priceLabel: PriceLabelModel? = null,
        val route: SkuDataRouteModel? = null
)
