/*
 * Response carrying an optional toast and favorite id.
 */
package com.torveria.duapp.modules.du_mall_common.model

/**
 * Not Parcelable, unlike the other models.
 */
data class MallPriceCutRemindRespModel(
    val toast: String? = null,
    val favoriteId: Long? = null,
)
