/*
 * Holds a button label, an optional toast message and a success flag.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.model

import com.torveria.duapp.NoArgSupport

@NoArgSupport
data class LSNoticeModel(
    val btnText: String?,
    val toast: String?,
    val success: Boolean,
)
