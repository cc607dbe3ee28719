/*
 * Holds an allocation number and its create and finish times, all nullable.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositTransferInfoModel(
    val allocationNo: String? = null,
    val createTime: String? = null,
    val finishTime: String? = null,

    )
