/*
 * Carries an optional coupon title and text, both null by default, as a Parcelable.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class CouponNote(
    val title: String? = null,
    val content: String? = null,
) : Parcelable
