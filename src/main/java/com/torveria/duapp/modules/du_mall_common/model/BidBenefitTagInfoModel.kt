package com.torveria.duapp.modules.du_mall_common.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** A benefit card of the seller's sale info (SellerCenterSaleInfo.bidBenefitTagInfos). */
@Parcelize
data class BidBenefitTagInfoModel(
    val icon: String? = null,
    val title: String? = null,
    val benefitType: Int? = null,
    val details: List<BidBenefitDetailModel>? = null
) : Parcelable
