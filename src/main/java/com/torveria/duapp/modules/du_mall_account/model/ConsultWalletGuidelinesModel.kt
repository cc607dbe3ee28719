/*
 * Holds one wallet guideline entry as four nullable strings, each defaulting to null.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class ConsultWalletGuidelinesModel(
    val viewType: String? = null,
    val viewName: String? = null,
    val viewHref: String? = null,
    val context: String? = null
)
