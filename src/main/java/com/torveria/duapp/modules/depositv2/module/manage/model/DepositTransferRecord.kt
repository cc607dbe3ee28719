package com.torveria.duapp.modules.depositv2.module.manage.model

/**
 *
 *
@NAME DepositTransferRecord
*/
data class DepositTransferRecord(
    var lastId: String? = null,
    var list: List<DepositTransferRecordModel>? = null,
    var limit: Int = 0,
    var total: Int = 0
)
