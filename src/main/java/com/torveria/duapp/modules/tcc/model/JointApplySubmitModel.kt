package com.torveria.duapp.modules.tcc.model

import com.torveria.duapp.modules.du_mall_common.model.tcc.AggregateResult

/**
 * The answer to a joint application (PayMerchantFacadeKt.jointApplySubmit): additionalBehavior
 * "SMS" asks for a code sent to mobile; otherwise resultPage is shown.
 */
data class JointApplySubmitModel(
    val success: Boolean = false,
    val mobile: String? = null,
    val additionalBehavior: String? = null,
    val resultPage: AggregateResult? = null
)
