package com.torveria.duapp.modules.seller_order.module.order_detail.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.order.SellerCouponItemModel
import kotlinx.parcelize.Parcelize

/**
 * The fee coupons of one seller order, handed to SellOrderDetailCouponDialogV2 as its "key_model"
 * argument (AppointProductView builds it from the order's SellerDiscountSummaryModel).
 */
@Parcelize
data class SellerCouponInfo(
    val orderNum: String? = null,
    val sellerTip: String? = null,
    val maxActualAmount: Int = 0,
    val maxActualAmountShow: String? = null,
    val couponList: List<SellerCouponItemModel>? = null,
) : Parcelable
