/*
 * Parcelable holder for a bottom section: an integer type, price text and colour, optional tips,
 * and a button list.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BottomDtoModel(
    var type: Int,
    var priceDesc: String?,
    var priceColor: String?,
    var bidPriceUnreasonableTips: BidPriceUnreasonableTipsInfo?, //修改价格不合理提示
    var buttons: List<BeingSellButtonModel>?,
    var tipInfoDto: TipInfoDtoModel?
): Parcelable
