package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 商城公共发布数据
 */
@Parcelize
data class MallPublishModel(
    val publishPath: String,
    val tagId: Long,
    val tagName: String,
    val publishType: Int,
    val spuId: Long = 0L,
    val skuId: Long = 0L,
    val pageFrom: Int = 12,
    val sourType: Int = -1,
    val list: List<MallMultiSku>? = null,
    val hintContent: String? = null
) : Parcelable
