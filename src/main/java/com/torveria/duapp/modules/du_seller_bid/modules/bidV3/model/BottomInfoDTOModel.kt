/*
 * Bundles optional bottom-area data (credit-free guide, tips, deposit deduction and want-buy
 * notices) into one Parcelable, with every field defaulting to null so any subset can be given.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable

import com.torveria.duapp.modules.du_mall_common.noback.model.CreditFreeGuideDTO
import com.torveria.duapp.modules.du_mall_common.noback.model.DepositDeductBottom
import com.torveria.duapp.modules.du_mall_common.noback.model.TipsDetailModel

import kotlinx.android.parcel.Parcelize

@Parcelize
data class BottomInfoDTOModel(

    val creditFreeGuide: CreditFreeGuideDTO? = null,

    var bottomTips: List<TipsDetailModel>? = null,

    val depositDeductBottom: DepositDeductBottom? = null,

    val wantBuyDepositBottomTip: String? = null,

    val wantBuyPriceBottomTips: List<ButtonDTOModel>? = null,

    val wantBuyBottomNotice: String? = null
) : Parcelable
