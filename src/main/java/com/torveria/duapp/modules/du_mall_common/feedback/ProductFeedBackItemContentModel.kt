/*
 * Parcelable data for one feedback entry; when isLine3 is true, ProductFeedBackItemView draws it
 * as a compact 24 dp row with fixed 9 dp text.
 */
package com.torveria.duapp.modules.du_mall_common.feedback

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductFeedBackItemContentModel(
    val showTitle: String? = null,
    val tips: String? = null,
    val icon: String? = null,
    val feedbackType: Int = -1,
    var isMore: Boolean? = false,
    var isLine3: Boolean = false
): Parcelable
