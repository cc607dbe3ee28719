/*
 * Carries purchase description text in a single nullable field that defaults to null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyDescModel(
    val noSameChannelInv: String? = null, //本地渠道暂无有货商家说明
)
