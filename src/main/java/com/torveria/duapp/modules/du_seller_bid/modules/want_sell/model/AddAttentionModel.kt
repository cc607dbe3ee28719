/*
 * Holds an add-attention check state with optional collect tips and message.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

import com.torveria.duapp.modules.du_mall_common.model.CollectGoodsTipsInfo

data class AddAttentionModel(
    val checkState: Boolean,
    val collectGoodsTipsInfo: CollectGoodsTipsInfo?,
    val checkMsg: String?,
)
