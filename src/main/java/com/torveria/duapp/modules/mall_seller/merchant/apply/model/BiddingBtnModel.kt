/*
 * Parcelable holder for a bidding button's text, task text and task end time as a Long.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class BiddingBtnModel(
    // 按钮文案
    val btnText: String?,
    val biddingTaskText: String?,
    val biddingTaskEndTime: Long
) : Parcelable
