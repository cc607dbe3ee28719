package com.torveria.duapp.modules.du_mall_common.model.product

 /**
 * @Description 商品价格卡片上，会第一行标签上使用，代金券的上报点位
 */
 data class BuyPriceLabelRouteMapModel (
    /**
     * 代金券点击上报点位
     */
    val receiveUrl: String? = null,
    /**
     * 代金券展示上报点位
     */
    val receiveParam: String? = null,
)
