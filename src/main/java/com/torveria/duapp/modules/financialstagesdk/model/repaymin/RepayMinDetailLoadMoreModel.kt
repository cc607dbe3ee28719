package com.torveria.duapp.modules.financialstagesdk.model.repaymin

/**
 * 最低还款计息明细 load more model
 * */
data class RepayMinDetailLoadMoreModel(
    val feeRecords: List<FeeRecordModel>? = null,
    val lastId: String? = null,
)
