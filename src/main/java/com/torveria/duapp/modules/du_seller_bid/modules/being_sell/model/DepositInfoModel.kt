/*
 * Carries a deposit record's title, status, amounts and time as a Parcelable holder.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositInfoModel(
    var depositTitle: String?,
    var statusValue: Long?,
    var statusDesc: String?,
    var statusTip: String?,
    var price: Long?,
    var addTime: String?,
    var returnDeductionDepositTitle:String?,
    var paymentDeposit:Long,
    val iconUrl:String?,
    val priceUnit:String?
) : Parcelable
