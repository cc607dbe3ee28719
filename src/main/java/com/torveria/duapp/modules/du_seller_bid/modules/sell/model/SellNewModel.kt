/*
 * Carries spu and sku ids, product and price info, source tags, and bid and sale types for the
 * sell flow.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.sell.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.model.product.SimpleProductModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SellNewModel(
    val spuId: Long = 0L,
    val skuId: Long = 0L,
    val source: String? = null,
    val productModel: SimpleProductModel? = null,
    val priceModel: SellerCenterSaleInfo? = null,
    val prior_page_source: String? = null,
    val bidType: Int? = null,
    val saleType: Int? = null,//出售方式
) : Parcelable
