package com.torveria.duapp.modules.mall_seller.sell.ask_price.submit_v2.model

import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel
import app.display.ScreenUtils as DensityUtils

/**
 *
 * 间距
 *
 */
@IsNotNetModel
data class WBSEmptyModel constructor(
    var space: Int = DensityUtils.dpToPx(8)
)
