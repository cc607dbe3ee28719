package com.torveria.duapp.modules.du_mall_common.seller.model

/**
 * 预校验返回数据
 */
data class PreCheckResult(val success: Boolean = false,
                          val articleNumber: String? = null,
                          val matchType: Int? = null,
                          val matchTips: String? = null,
                          val avgPrice7: Long? = null,
                          val spuId: Long? = null)
