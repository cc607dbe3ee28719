/*
 * Holds nullable title, description, and cancel and confirm button titles and links for a dialog.
 */
package com.torveria.duapp.modules.du_mall_account.model

data class MallCashExtractDialogModel(
    val cancelTitle: String? = null,
    val confirmTitle: String? = null,
    val cancelHref: String? = null,
    val confirmHref: String? = null,
    val desc: String? = null,
    val title: String? = null,
)
