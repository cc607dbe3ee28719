package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 订单详情
 */
@Parcelize
data class OnOrderDetailModel(

    /**
     * sku信息集合
     */
    val skuInfos: List<OnSkuInfoModel>? = null,

    /**
     * 优惠信息集合
     */
    val preferentialDetails: List<OnPreferentialDetailModel>? = null,
    /**
     * 金额费用相关信息
     */
    val feeDetails: List<OnFeeDetailsModel>? = null,

    /**
     * 有效的商品份数
     */
    val effectiveProductNumber: Int = 0,

    /**
     * 实际支付总金额
     */
    val totalAmount: String? = null,

): Parcelable
