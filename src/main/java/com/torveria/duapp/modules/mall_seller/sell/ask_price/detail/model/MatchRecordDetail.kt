/*
 * Parcelable holder for one match-record entry; every property has a null or zero default, so it
 * can be built with any subset of values.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
public data class MatchRecordDetail(val headImgUrl: List<String>? = null, 
    val sellerCount: Int = 0, val negotiationDesc: String? = null, val timeDesc: String? = null,
    val timeTag: String? = null) : Parcelable{
	/**
	 * Returning 0 tells Android the parcel holds no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}

}
