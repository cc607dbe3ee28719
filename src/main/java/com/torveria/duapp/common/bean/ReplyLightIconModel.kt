package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 评论点亮的图标
 */
@Parcelize
data class ReplyLightIconModel(
    /**
     * iOS 图标
     */
    val ios: LightIconModel? = null,
    /**
     * 安卓图标
     */
    val android: LightIconModel? = null,
) : Parcelable
