/*
 * Carries optional text, an icon, a jump link and highlight entries, with every field defaulting
 * to null.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code.
 */
@Parcelize
data class DetainmentTextInfo(
    val detainmentText: String? = null,
    val iconUrl: String? = null,
    val jumpLinkUrl: String? = null,
    val jumpLinkText: String? = null,
    val highLightDto: List<DetainmentHighlightDto>? = null
) : Parcelable
