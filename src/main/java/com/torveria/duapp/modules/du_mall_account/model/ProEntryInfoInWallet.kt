/*
 * Immutable Parcelable data holder for an entry's text, amount, button, status, icon and coupon
 * list; every field is nullable and defaults to null.
 */
package com.torveria.duapp.modules.du_mall_account.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProEntryInfoInWallet(
    val title: String? = null,
    val subTitle: String? = null,
    val amount: Long? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val status: Int? = null,
    val proIconUrl: String? = null,
    val couponInfoList: List<CouponInfo?>? = null
) : Parcelable
