package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 物理对比数据
 */
@Parcelize
data class QaPhysicalContrastInfoModel(
    val unit: String? = null,
    val spuSizeDesc: String? = null,//产品尺寸
    val contrastSpuSizeDesc: String? = null,//对标尺寸
    val contrastImageUrl: String? = null,//对标图片
    val tips: String? = null,
    val productDescTitle: String? = null,
    val contentName: String? = null,
) : Parcelable
