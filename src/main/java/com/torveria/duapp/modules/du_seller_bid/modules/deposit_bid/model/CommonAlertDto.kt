/*
 * Holds an alert's title, body and two optional buttons; it is Parcelable, so it can travel in a
 * Bundle or Intent.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class CommonAlertDto(
    val title: String?,
    val content: String?,
    val cancelButton: CommonAlertButton?,
    val confirmButton: CommonAlertButton?,
):Parcelable
