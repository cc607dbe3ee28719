/*
 * Wraps a single yes/no answer that defaults to false when omitted.
 */
package com.torveria.duapp.modules.du_mall_common.seller.model

data class CanShowConfirmForceApplyResult constructor(
    val result: Boolean = false
)
