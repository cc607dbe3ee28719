package com.torveria.duapp.modules.du_mall_common.model.order

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 质检视频信息
 */
@Parcelize
data class InspectionVideoModel(
    val videoLink: String? = null, // 视频地址
    val videoDescPic: String? = null, // 视频描述图
    val gifUrl: String? = null, // gif图地址
    val qualityGifUrl: String? = null, // 晰度GIF图地址
    val qcResultPics: List<String>? = null, // 质检结果图地址列表
    val videoResultGifUrl: String? = null, // 验货结果视频gif
    val coverUrl: String? = null, // 封面图
    val composeTextureSource: String? = null,
) : Parcelable
