/*
 * A data holder for a nullable event title and status, not parcelable.
 */
package com.torveria.duapp.modules.du_mall_common.noback.model

data class DetailEventModel(
    //活动标题
    val title: String? = null,
    //活动状态
    val status: Int? = null,
)
