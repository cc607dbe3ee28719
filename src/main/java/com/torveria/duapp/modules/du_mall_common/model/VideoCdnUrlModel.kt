/*
 * Parcelable video URL paired with an integer CDN type that defaults to 0.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoCdnUrlModel(
    val url: String? = null, //视频链接
    val cdnType: Int = 0
) : Parcelable
