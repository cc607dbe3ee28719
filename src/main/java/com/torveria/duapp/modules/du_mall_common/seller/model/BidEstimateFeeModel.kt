package com.torveria.duapp.modules.du_mall_common.seller.model

import android.os.Parcelable
import com.torveria.duapp.modules.du_mall_common.noback.model.MatchBuyerExpectInfoModel
import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel
import kotlinx.android.parcel.Parcelize

/** The fee estimate of a bid price: its fee lines, the expected income and the matching buyers' expectations. */
@Parcelize
data class BidEstimateFeeModel(
    val feeDetailList: List<PoundageExpenseShowDetailDtoModel>? = null,
    val incomeInfo: BidIncomeInfoModel? = null,
    val matchBuyerExpectInfo: MatchBuyerExpectInfoModel? = null
) : Parcelable
