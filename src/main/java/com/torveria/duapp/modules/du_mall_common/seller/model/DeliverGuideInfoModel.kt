/*
 * Parcelable pair of nullable content text and a guide URL.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class DeliverGuideInfoModel(
    val content: String?,
    val guideUrl: String?
): Parcelable
