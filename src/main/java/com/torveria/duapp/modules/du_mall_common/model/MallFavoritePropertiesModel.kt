package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 *  @Description spu属性相关的信息
 */
@Parcelize
data class MallFavoritePropertiesModel(
    val name: String? = null,
    val logoUrl: String? = null,
    val properties: String? = null,
    val blemishDesc: String? = null,
    val hashFen95GoodsId: String? = null,
    val hashFen95SkuId: String? = null,
    val categoryId: String? = null//品类id
) : Parcelable
