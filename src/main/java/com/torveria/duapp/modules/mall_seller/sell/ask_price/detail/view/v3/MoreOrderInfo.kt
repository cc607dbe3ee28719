/*
 * Holds one label text, defaulting to a fixed string; marked IsNotNetModel.
 */
package com.torveria.duapp.modules.mall_seller.sell.ask_price.detail.view.v3

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

@IsNotNetModel
data class MoreOrderInfo(val text:String="查看更多订单信息")
