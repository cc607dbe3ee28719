/*
 * Parcelable holder saying whether a bidding invite exists, plus the button text.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BiddingInviteBtnModel(
    val hasBiddingInvite: Boolean,
    // 按钮文案
    val btnText: String?,
):Parcelable
