/*
 * Carries a nullable url, an untyped Parcelable item and a device level that defaults to -1.
 */
package com.torveria.duapp.modules.router.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoFloatingBasicInfoModel(
    val url: String?,
    val communityListItemModel: Parcelable? = null,
    val deviceLevel: Int = -1,
) : Parcelable
