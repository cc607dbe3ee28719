/*
 * Parcelable holder for one service entry on the purchase-request page, with every field optional
 * or defaulted.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.model.MallImageUrlWithSizeInfo
import kotlinx.android.parcel.Parcelize

@Parcelize
/**
 * 求购新增服务模型
 *
 */
data class WBSServiceItemModel(
    val titlePreIcon: MallImageUrlWithSizeInfo? = null,//前置icon
    val title: String? = null,//标题
    val type: Int = 0,//类型
    val checkTarget: String? = null,//控制文案
    val shortTitle: String? = null,
    val titleIcon: String? = null,
) : Parcelable
