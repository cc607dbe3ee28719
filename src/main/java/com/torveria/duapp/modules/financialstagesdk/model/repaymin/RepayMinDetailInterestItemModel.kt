package com.torveria.duapp.modules.financialstagesdk.model.repaymin

/**
 * 最低还款计息明细 item model
 * */
data class RepayMinDetailInterestItemModel(
    val recordModel: FeeRecordModel? = null
)
