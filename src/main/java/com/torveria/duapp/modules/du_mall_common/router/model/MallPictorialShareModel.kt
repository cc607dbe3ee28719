package com.torveria.duapp.modules.du_mall_common.router.model

/**
 * 图文分享model
 *
 */
data class MallPictorialShareModel(
    val commodityPictureUrl: String? = null,
    val price: Long = 0L,
    val desc: String? = null,
    val payCount: Int = 0,
    val payCountText: String? = null,
    val commodityLink: String? = null
)
