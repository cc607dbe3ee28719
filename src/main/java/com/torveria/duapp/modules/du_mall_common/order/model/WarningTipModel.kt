/*
 * tipText has no default and must be passed, though it may be null; dialog title and content
 * default to null.
 */
package com.torveria.duapp.modules.du_mall_common.order.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class WarningTipModel(
    val tipText: String?,
    val dialogTitle: String? = null,
    val dialogContent: String? = null
)
