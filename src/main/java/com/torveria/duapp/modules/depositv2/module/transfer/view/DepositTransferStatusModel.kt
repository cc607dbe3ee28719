/*
 * Pairs a state info string with a status description, both null unless supplied.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositTransferStatusModel(
    val stateInfo: String? = null,
    val statusDesc: String? = null,
)
