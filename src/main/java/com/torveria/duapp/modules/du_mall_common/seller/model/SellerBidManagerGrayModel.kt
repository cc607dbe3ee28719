/*
 * Holds one required isGray flag; it has no default, so callers must always pass it.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class SellerBidManagerGrayModel(val isGray: Boolean)
