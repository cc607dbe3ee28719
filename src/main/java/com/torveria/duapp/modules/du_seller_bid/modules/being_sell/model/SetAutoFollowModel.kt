package com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model

/**
 * success can never be null; defaultTipContent may be null but has no default.
 */
data class SetAutoFollowModel(
    val success: Boolean, //bool	是否设置成功
    val defaultTipContent: AutoFollowTipsModel?    //object	自动跟价提示内容
)
