/*
 * Open, Parcelable base for live photo data: size, url, duration, type, asset and an optional list
 * of LivePhotoUrl entries, with Parcel code generated by @Parcelize.
 */
package com.torveria.duapp.common.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 可编辑图片数据类
 */
@Parcelize
open class LivePhoto(
    var width: Int = 0,
    var height: Int = 0,
    var url: String? = "",
    var duration: Int? = 0,
    var type: String? = null,
    var asset: String? = null,
    var urls: ArrayList<LivePhotoUrl>?= null
) : Parcelable {

    companion object
}
