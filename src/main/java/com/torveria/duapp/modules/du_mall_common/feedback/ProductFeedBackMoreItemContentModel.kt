/*
 * Parcelable data for a grouped feedback entry, holding its own content text and icon, an optional
 * list of ProductFeedBackItemContentModel entries, and the compact-layout flag.
 */
package com.torveria.duapp.modules.du_mall_common.feedback

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductFeedBackMoreItemContentModel(
    val content: String? = null,
    val icon: String? = null,
    val feedBackList: List<ProductFeedBackItemContentModel>? = null,
    var isLine3: Boolean = false
): Parcelable {

}
