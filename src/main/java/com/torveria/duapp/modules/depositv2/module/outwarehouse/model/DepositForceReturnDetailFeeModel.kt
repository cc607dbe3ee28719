/*
 * Holds one fee entry: fee and original price as strings, a display name, an optional sort key, a
 * tip flag with its text, and a count.
 */
package com.torveria.duapp.modules.depositv2.module.outwarehouse.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class DepositForceReturnDetailFeeModel(
    var fee: String?,
    var originalPrice: String?,
    var name: String?,
    var feeHex: String?,
    var sort: Int?,
    var showTips: Boolean,
    var tips: String?,
    var num: Int
) : Parcelable
