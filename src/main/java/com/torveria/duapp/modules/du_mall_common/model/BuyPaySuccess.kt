package com.torveria.duapp.modules.du_mall_common.model

/**
 * 支付成功
 */
class BuyPaySuccess {
    /**
     * spu id
     */
    var spuId: String? = null
}
