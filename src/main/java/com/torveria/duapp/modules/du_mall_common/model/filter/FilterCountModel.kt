package com.torveria.duapp.modules.du_mall_common.model.filter

/** The number of products that the current filter selection finds, shown on the filter's confirm button. */
data class FilterCountModel(
    val requestId: String? = null,
    val total: Long = 0L,
    val totalText: String? = null
)
