/*
 * Carries one product's order number, SKU details, price, quantity, coupon and insurance tip as a
 * Parcelable, so it can be passed through Android Bundles and Intents.
 */
package com.torveria.duapp.modules.seller_order.module.delivery.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.order.SellerDiscountSummaryModel
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AppointProductDTO(
    val orderNum: String?,
    val skuId: Long?,
    val spuId: Long?,
    val spuTitle: String?,
    val skuProp: String?,
    val skuPrice: Long?,
    val skuTitle: String?,
    val skuPic: String?,
    val skuQuantity: Int?,
    val couponInfo: SellerDiscountSummaryModel?, // 订单优惠券信息
    val productInsuranceFreeTip: String?, // 商品险免赔标签展示文案
    val billNo: String?
) : Parcelable
