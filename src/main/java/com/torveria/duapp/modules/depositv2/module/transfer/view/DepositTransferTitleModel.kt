/*
 * Holds an integer status, zero by default, and an optional total-count description.
 */
package com.torveria.duapp.modules.depositv2.module.transfer.view

data class DepositTransferTitleModel(
        val status: Int = 0,
        val totalNumDesc: String? = null,
)
