/*
 * Dialog texts with a required title, while the hint and anonymous label may be null.
 */
package com.torveria.duapp.modules.du_mall_common.model.qa

data class QaPublishDialogConstant(
    val title: String,
    val hint: String? = null,
    val anonymousTitle: String? = null,
)
