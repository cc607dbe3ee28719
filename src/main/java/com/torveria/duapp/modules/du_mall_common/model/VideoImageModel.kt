/*
 * Parcelable media record with optional source and URL strings, width and height that stay 0 when
 * unset, and optional mcMediaId, mcFormat and mcTemplate strings.
 */
package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoImageModel(
    val source: String? = null,
    val url: String? = null,
    val width: Int = 0,
    val height: Int = 0,
    val mcMediaId: String? = null,
    val mcFormat: String? = null,
    val mcTemplate: String? = null
) : Parcelable
