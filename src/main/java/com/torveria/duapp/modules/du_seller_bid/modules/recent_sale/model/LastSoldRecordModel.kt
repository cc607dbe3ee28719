package com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Description : 最近一次销售记录model
 */
@Parcelize
data class LastSoldRecordModel(
    /**
     * 用户头像
     */
    var avatar: String?,
    /**
     * 用户昵称
     */
    var userName: String?,
    /**
     * 尺码描述
     */
    var sizeDesc: String?,
    val formatTime: String?,
    val orderSubTypeName: String?,
    /**
     * 订单商品金额
     */
    val price: Long?,
    /**
     * 商品描述
     */
    val propertiesValues: String?,
    val rowKey: String? = null,
    var canHideFlag: Boolean? = null,
    val skuId: Long? = null,
    val salePvShowNum: Int = 0,
    val changeText: List<String>? = null,
) : Parcelable
