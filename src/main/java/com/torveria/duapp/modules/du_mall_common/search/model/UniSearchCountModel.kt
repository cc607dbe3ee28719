/*
 * Holds a search result count, its display text and an optional request id.
 */
package com.torveria.duapp.modules.du_mall_common.search.model

/**
 * needShowToast is the only var, so it can be changed after the model is built.
 */
data class UniSearchCountModel(
    val requestId: String? = null,
    //总商品数
    val total: Long,
    //总数展示文案
    val totalText: String?,
    //是否需要展示toast
    var needShowToast:Boolean = false
)
