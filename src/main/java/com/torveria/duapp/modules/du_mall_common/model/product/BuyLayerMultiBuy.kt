/*
 * Holds the multi-buy maximum count and the toasts for the minimum and maximum counts.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.torveria.duapp.modules.du_mall_common.R
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes

data class BuyLayerMultiBuy(
    val multiBuyMaxNum:Int = 5,
    val minNumToast:String? = R.string.buy_min_num_toast.getStringRes(),
    val maxNumToast:String? = R.string.buy_max_num_toast.getStringRes(),
)
