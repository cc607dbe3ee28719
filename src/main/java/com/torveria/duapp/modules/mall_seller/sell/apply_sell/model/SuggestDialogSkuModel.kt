package com.torveria.duapp.modules.mall_seller.sell.apply_sell.model

import com.torveria.duapp.common.bean.BaseListModel

/**
 * 建议调价弹窗的 SKU 分页：skuInfoList 为调价列表，personalAdjustInventorySkuInfoRespList 为渠道列表
 */
data class SuggestDialogSkuModel(
    val skuInfoList: List<SuggestDialogSkuItemModel>? = null,
    val personalAdjustInventorySkuInfoRespList: List<SuggestDialogChannelItemModel>? = null,
) : BaseListModel()
