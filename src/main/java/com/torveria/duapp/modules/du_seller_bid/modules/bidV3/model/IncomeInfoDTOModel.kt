/*
 * Groups income title, prepaid, tip and total texts with an optional income detail, as one
 * parcelable value.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.IncomeDetailModel
import kotlinx.android.parcel.Parcelize

/**
 * The four text fields are var and can change after construction, while incomeDetail stays fixed;
 * all may be null.
 */
@Parcelize
data class IncomeInfoDTOModel(
    var incomeTitle: String?= null,
    var prePaidTitle: String?= null,
    var incomeTips: String?= null,
    var totalIncomeTitle: String?= null,
    val incomeDetail : IncomeDetailModel ?= null
) : Parcelable
