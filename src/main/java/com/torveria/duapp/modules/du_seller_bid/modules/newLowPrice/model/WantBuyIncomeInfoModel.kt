package com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model

import com.torveria.duapp.modules.du_mall_common.noback.model.PoundageExpenseShowDetailDtoModel

/**
 * The income of a want-buy at the lowest price: the income (cents), its title and the fee rows
 * that ALPFeeDetailView lists.
 */
data class WantBuyIncomeInfoModel(
    val wantBuyIncome: Long? = null,
    val wantBuyIncomeDesc: String? = null,
    val feeDetailList: List<PoundageExpenseShowDetailDtoModel>? = null
)
