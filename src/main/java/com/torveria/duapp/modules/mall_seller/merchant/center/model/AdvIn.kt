/*
 * Parcelable ad entry with an id, title, subtitle, image and route to open; every field may be
 * null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AdvIn(
    val advId: String? = null, // 广告ID
    val title: String? = null, // 标题
    val subtitle: String? = null, // 副标题
    val image: String? = null, // 图片
    val redirectUrl: String? = null, // 路由地址
) : Parcelable
