package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

/**
 * 图片地址及其比例
 */
@NoArgSupport
@Parcelize
data class ArtImageModel(
    val artImageUrl: String? = null,
    val imageScale: String? = null,
) : Parcelable
