/*
 * Holds a match-record summary text, a duration in days and a seller count as a Parcelable,
 * defaulting to null and zeros.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize

 data class MatchRecordTotalSummaryInfo(

    val matchRecordSummaryText:String? = null,
    val durationInDays:Int = 0,
    val sellerCount:Int = 0
) : Parcelable
