/*
 * Immutable result with two optional identifiers, payType defaulting to 0, and a required nullable
 * Action.
 */
package com.torveria.duapp.modules.du_mall_common.columbus.bean

data class SubmitOrderResultModel(
        val orderNo : String? = null,
        val paymentNo : String? = null,
        val payType : Int = 0,
        val action : Action?
)
