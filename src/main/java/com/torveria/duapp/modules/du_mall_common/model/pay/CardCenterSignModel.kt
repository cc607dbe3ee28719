/*
 * Wraps one nullable string that defaults to null when omitted.
 */
package com.torveria.duapp.modules.du_mall_common.model.pay

/**
 * As a data class, equality and hashing depend only on signParam.
 */
data class CardCenterSignModel(
    /**
     * 签约参数
     */
    val signParam: String? = null
)
