/*
 * Carries optional buy-layer texts: a multi-buy text and description, plus toasts for add-on
 * purchase cases such as a missing channel or spec, no stock or too many items.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

data class BuyLayerExtendModel(
    val multiBuyText: String? = null,
    val multiBuyDescription: String? = null,
    val additionBuyChannelNotSelectedToast: String? = null,// 提示文案，尚未选择加价购渠道
    val additionBuySpecNotSelectToast: String? = null,// 提示文案，尚未选择加价购实物商品
    val additionBuyNoShareToast: String? = null, // 提示文案，当前商品不支持分享加价购
    val additionBuyOutStockToast: String? = null, // 提示文案，加价购实物商品无库存
    val additionBuyOldForNewToast: String? = null,
    val additionBuyMutiCountToast: String? = null,// 提示文案，加价购实物商品超过最大数量
)
