/*
 * Parcelable tag with a title and two optional colors, read through getters that never return
 * null.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TagInfoModel(
        val title: String?,
        val color: String?,
        val strokeColor: String?,
) : Parcelable{
        /**
         * A null or empty color falls back to a fixed hex value; any other value passes through
         * unchecked.
         */
        val textColor: String
                get() = if (color.isNullOrEmpty()) "#FF4657" else  color
        val textStrokeColor: String
                get() = if (strokeColor.isNullOrEmpty())  "#4DFF4657" else strokeColor
}
