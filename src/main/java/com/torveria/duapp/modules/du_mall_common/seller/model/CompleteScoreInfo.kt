/*
 * Parcelable holder for one nullable guide text string.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CompleteScoreInfo(
    var guidText: String?,
): Parcelable
