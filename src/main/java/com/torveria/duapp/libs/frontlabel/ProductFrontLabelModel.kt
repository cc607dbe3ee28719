/*
 * Parcelable product front label data: icon URL, position, label entries and font style, each
 * defaulted so no arguments are needed.
 */
package com.torveria.duapp.libs.frontlabel

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.Parcelize

@NoArgSupport
@Parcelize
data class ProductFrontLabelModel(
    val iconUrl: String? = "",
    val position: Int = 0,
    val labelInfo: List<ProductFrontLabelInfo>? = null,
    val fontStyle: ProductFrontLabelFontStyle? = null
) : Parcelable {
    companion object
}
