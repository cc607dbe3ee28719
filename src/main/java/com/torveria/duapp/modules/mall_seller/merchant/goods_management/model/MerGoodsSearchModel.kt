/*
 * Combines the product info and product image models with a redirect URL, page title and button
 * title; every field is nullable, so readers must handle absent parts.
 */
package com.torveria.duapp.modules.mall_seller.merchant.goods_management.model

data class MerGoodsSearchModel(
        val productInfo: MGMProductInfoModel?,
        val productImage: MGMProductImageModel?,
        val redirectUrl: String?,
        val pageTitle: String?,
        val buttonTitle: String?
)
