/*
 * Optional icon URL and text, made Parcelable so instances can be written into Bundles.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CouponInfo(
    val iconUrl: String? = null,
    val text: String? = null
) : Parcelable
