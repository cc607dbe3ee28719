/*
 * Generic holder that pairs an operation id and a string-keyed map with an optional typed payload.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletOperationInfo<T>(
    val operationId: String? = null,
    val operationSpmObject: Map<String, Any>? = null,
    val operationInfo: T? = null
)
