/*
 * Holds the popup text, link switch text and link URL, each a nullable string defaulting to null,
 * and is made Parcelable through Parcelize.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PartialLimitMessageInfo(
    val popupText: String? = null,
    val linkSwitchText: String? = null,
    val linkUrl: String? = null,
) : Parcelable
