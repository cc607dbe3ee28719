package com.torveria.duapp.modules.du_mall_common.product

import com.google.gson.annotations.SerializedName
import com.torveria.duapp.modules.du_mall_common.annotations.IsNotNetModel

/**
 * 购买扩展
 */
@IsNotNetModel
data class BuyExtModel(@SerializedName("name") val name: String, @SerializedName("value") val  value: String)
