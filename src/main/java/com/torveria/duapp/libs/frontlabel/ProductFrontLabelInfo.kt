package com.torveria.duapp.libs.frontlabel

import android.os.Parcelable
import com.torveria.duapp.NoArgSupport
import kotlinx.android.parcel.IgnoredOnParcel
import kotlinx.android.parcel.Parcelize

/**
 * One front label of a product card: its text or icon, how it is shown (labelShowType "4" and
 * "5" are special layouts), its style and where a tap leads. realText is filled on the client with
 * the texts of the labels grouped under this one.
 */
@NoArgSupport
@Parcelize
data class ProductFrontLabelInfo(
    val type: String? = null,
    val labelContent: String? = null,
    val iconUrl: String? = null,
    val labelShowType: String? = null,
    val jumpUrl: String? = null,
    val jumpIcon: String? = null,
    val fontStyle: ProductFrontLabelFontStyle? = null,
    val isShowWireframe: Boolean = false,
    val bdbqAbValue: String? = null,
    val sellingPoint: String? = null,
    /** Tracking values that a tap on the label reports (block_content_id, front_label_list ...). */
    val track: Map<String, String>? = null,
    val labelId: String? = null
) : Parcelable {
    @IgnoredOnParcel
    var realText: List<String>? = null

    /** A label with a jump url can be tapped. */
    val isJumpable: Boolean
        get() = !jumpUrl.isNullOrEmpty()
}
