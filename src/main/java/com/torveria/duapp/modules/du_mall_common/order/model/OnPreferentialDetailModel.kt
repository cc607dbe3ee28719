package com.torveria.duapp.modules.du_mall_common.order.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 优惠详情
 */
@Parcelize
data class OnPreferentialDetailModel(
    /**
     * 商品优惠类型名称
     */
    val preferentialTypeName: String? = null,
    /**
     * 商品优惠类型描述
     */
    val preferentialTypeDesc: String? = null,
    /**
     * 优惠标签
     */
    val preferentialTypeTag: String? = null,
    /**
     * 优惠金额
     */
    val preferentialAmount: String? = null,
): Parcelable
