/*
 * Pairs non-null content text with its structured notice details.
 */
package com.torveria.duapp.modules.du_mall_account.wallet.model

data class WalletImportanceNoticeExtModule(
    val content: String,
    val contentExt: WalletImportanceNoticeModule
)
