/*
 * Parcelable deposit record carrying a status, amounts, timestamps and a nested list of
 * DepositDetailInfo entries for display.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * paymentDeposit is the only constructor property that cannot be null. After unparcelling,
 * showDesc starts again at its default of true.
 */
@Parcelize
data class DepositInfoModel(
    var depositTitle: String?,
    var statusValue: Int?,
    var statusDesc: String?,
    var statusTip: String?,
    var price: Long?,
    var addTime: String?,
    var returnDeductionDepositTitle: String?,
    var paymentDeposit: Long,
    var iconUrl: String?,
    var priceUnit: String?,
    var depositDetailInfoList: List<DepositDetailInfo>?,
) : Parcelable {
    // Local UI state; not parcelled and not part of equals/hashCode
    var showDesc: Boolean = true
}
