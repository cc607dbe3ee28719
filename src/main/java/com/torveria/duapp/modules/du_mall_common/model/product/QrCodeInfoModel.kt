/*
 * Parcelable product QR code with its tag; only qrDesc and douYinTagName can be reassigned.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QrCodeInfoModel(
    val qrCode: String?,
    val tagId: String?,
    val tagName: String?,
    var qrDesc: String?,
    var douYinTagName: String?,
): Parcelable
