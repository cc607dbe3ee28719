/*
 * Parcelable holder of two optional, mutable label texts, each defaulting to null when omitted.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TitleTagModel(
        var afterSaleTxt: String? = null,
        var bidTypeName: String? = null
) : Parcelable
