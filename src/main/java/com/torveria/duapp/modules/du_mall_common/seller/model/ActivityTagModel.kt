/*
 * Parcelable holder for one nullable tag string, with parcel code generated by @Parcelize.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ActivityTagModel(
    val tag: String?
) : Parcelable
