package com.torveria.duapp.modules.financialstagesdk.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 提示model
 * @param contentList 文本部分
 * @param couponId 券id
 * @param couponName 券名称
 */
@Parcelize
 data class RepayCouponTipDTOModel(
    val contentList: List<ContentListItemModel>? = null,
    val couponId: String? = null,
    val couponName: String? = null,
    val topResourceDesc: List<ContentListItemModel>? = null,
) : Parcelable
