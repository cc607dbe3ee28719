/*
 * Parcelable media record with a required mediaId, an optional url, and a width and height.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * mediaType becomes "img" only when it is omitted, and an explicit null stays null.
 */
@Parcelize
data class QaMediaModel(
    val mediaId: Long,
    val mediaType: String? = "img",
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
) : Parcelable
