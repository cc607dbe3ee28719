/*
 * Parcelable protocol entry pairing a display name with its link, where both may be null.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArtistProtocolModel(
        // 协议名称
        val name: String?,
        // 协议链接
        val url: String?
) : Parcelable
