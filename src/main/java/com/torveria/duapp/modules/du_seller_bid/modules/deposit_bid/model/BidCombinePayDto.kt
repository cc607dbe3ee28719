/*
 * Parcelable payment data for a bid: combine-pay number, pay type and transaction order number.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BidCombinePayDto(
    val combinePayNo: String?,
    val payType: Int,
    val transOrderNo:String?
) : Parcelable
