package com.torveria.duapp.modules.mall_seller.merchant.apply.result.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *
 *
 * @property title 标题
 * @property subTitle 子标题
 * @property target 跳转链接
 */
@Parcelize
data class MerchantLinkItemModel(
    //标题
    val title: String? = null,
    //子标题
    val subTitle: String? = null,
    //背景图
    val backgroundImage: String? = null,
    //跳转链接
    val target: String? = null
) : Parcelable
