package com.torveria.duapp.modules.mall_seller.merchant.center.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so absent values read as 0 or null.
 */
@Parcelize
data class MerchantGradeInfoResp(
    val merchantId: Long = 0L,
    val merchantType: String? = null,
    val grade: String? = null,
    val gradeName: String? = null,
    val gradeIconUrl: String? = null,
    val showRedPointV2: Int = 0
) : Parcelable {
}
