package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.model.product.SimplifyPmModel

/**
 * 求购出价模型
 */
data class WantBuySubmitModel(
    /** 出价信息视图*/
    val wantBuySubmitPageInfoModel: WantBuySubmitPageInfoModel? = null,
    /** 产品信息*/
    val simplifyPmModel: SimplifyPmModel? = null,
    /** 当前选择的规格对应的价格列表 */
    val skuPriceList: MutableList<SkuPriceModel>? = null
)
