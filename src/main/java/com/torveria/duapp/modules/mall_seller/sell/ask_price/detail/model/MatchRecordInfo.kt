/*
 * Parcelable holder for match-record display data, with titles, carousel texts, background images,
 * a summary and a list of MatchRecordDetail entries; @Parcelize generates the parcel writing and
 * reading from the constructor properties.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Only timeIntervalMills has a non-null, non-zero default (800); every other property defaults to
 * null.
 */
@Parcelize
public data class MatchRecordInfo(val popTitle: String? = null, val outerPrefixTitle: String? = null, 
    val defaultTitle: String? = null, val timeIntervalMills: Int = 800, val outerTitle: String? = null, 
    val matchRecordDetail: List<MatchRecordDetail>? = null, val buyerDetailAnimationAiMergeAbTestValue:
    String? = null, val matchRecordTotalSummaryInfo: MatchRecordTotalSummaryInfo? = null,
    val outerCarouselTextList: List<String>? = null, val backGroundInfoImgList: List<BackGroundInfoImg>?
    = null) : Parcelable{
	override fun describeContents(): Int {
		return 0
	}

}
