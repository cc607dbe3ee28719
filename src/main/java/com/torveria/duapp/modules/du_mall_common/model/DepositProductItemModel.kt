package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 保证金商品条目
 *
 */
@Parcelize
data class DepositProductItemModel(
    val skuId: Long = 0L,
    val spuId: Long = 0L,
    val title: String? = null,
    val logoUrl: String? = null,
    val articleNumber: String? = null,
    val num: Int = 0,
    val properties: String? = null,
    // 商品标题、图片、规格（预约取件页带去编辑发货页的商品）
    val skuTitle: String? = null,
    val skuPic: String? = null,
    val skuProp: String? = null,
) : Parcelable
