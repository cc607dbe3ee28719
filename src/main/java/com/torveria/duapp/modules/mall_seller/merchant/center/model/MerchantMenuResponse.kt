package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each section may be null; nested types must also be Parcelable.
 */
@Parcelize
data class MerchantMenuResponse(
    val merchant: Merchant? = null,
    val merchantGradeInfoResp: MerchantGradeInfoResp? = null,
    val merchantPoundageInfo: MerchantPoundageInfo? = null,
    val complex: Complex? = null,
    val leadBidReminder:String? = null
) : Parcelable {
}
