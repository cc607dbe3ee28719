/*
 * Parcelable photo entry whose URL, title and QR code all default to null, so any may be omitted.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PreCheckPhoto(val photoUrl: String? = null,
                         val title: String? = null,
                         val qrCode: String? = null
                         ) : Parcelable
