/*
 * Parcelable record of one apply type, with a Boolean for whether its protocol is signed and the
 * protocols it offers.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.artist.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ApplyTypeModel(
    val type: Int,
    val protocolSigned: Boolean,
    val protocolList: List<ArtistProtocolModel>?
) : Parcelable
