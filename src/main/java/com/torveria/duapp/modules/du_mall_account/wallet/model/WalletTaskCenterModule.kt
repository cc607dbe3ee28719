/*
 * Ties an operation ID and its tracking map to optional task-center content.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletTaskCenterModule(
    val operationId: String? = null,
    val operationSpmObject: Map<String,Any>? = null,
    val operationInfo: WalletTaskCenterOperationInfo? = null
)
