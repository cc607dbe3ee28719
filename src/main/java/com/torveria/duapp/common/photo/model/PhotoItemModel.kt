/*
 * Parcelable photo entry holding inner and outer image sizes and locations, two image URLs, an
 * in-animation flag, a position and a scale type.
 */
package com.torveria.duapp.common.photo.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PhotoItemModel(
    val inImgSize: Size = Size(),
    val outImgSize: Size = Size(),
    val inLocation: Point = Point(),
    var outLocation: Point = Point(),
    val bigImgUrl: String = "",
    var isShowInAnim: Boolean = false,
    val position: Int = 0,
    val scaleType: Int = 0,
    val previewImgUrl: String = ""
) : Parcelable
