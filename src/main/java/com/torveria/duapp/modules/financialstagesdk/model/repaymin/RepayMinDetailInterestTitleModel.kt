package com.torveria.duapp.modules.financialstagesdk.model.repaymin

/**
 * 最低还款计息明细 title model
 * */
data class RepayMinDetailInterestTitleModel(
    @JvmField val detailResult: RepayMinDetailResultModel? = null
)
