package com.torveria.duapp.modules.du_mall_common.animationDialog

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Valid only with a non-empty url and positive width and height, so an instance built from the
 * defaults is never valid.
 */
@Parcelize
data class MallAnimationModel(
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val leftMargin: Int = 0,
    val rightMargin: Int = 0,
    val scaleType: Int = 3, //   <enum name="matrix" value="0" />
    //        <enum name="fitXY" value="1" />
    //        <enum name="fitStart" value="2" />
    //        <enum name="fitCenter" value="3" />
    //        <enum name="fitEnd" value="4" />
    //        <enum name="center" value="5" />
    //        <enum name="centerCrop" value="6" />
    //        <enum name="centerInside" value="7" />
    val gravity: Int = 80, //    <enum name="left" value="0x03"/>
    //        <enum name="center" value="0x11"/>
    //        <enum name="right" value="0x05" />
    //        <enum name="top" value="0x30"/>
    //        <enum name="bottom" value="0x50" />
    val lightStatusBar: Boolean = true,

    ) : Parcelable {
    fun isValid(): Boolean {
        // A zero or negative size fails even when url is set.
        return !url.isNullOrEmpty() && width > 0 && height > 0
    }
}
