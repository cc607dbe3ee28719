/*
 * Holds a SKU's minimum price, ID and trade type. Gson fills the channel list from the JSON key
 * tradeChannelInfoList, and Kotlin callers must pass that list, even as null.
 */
package com.torveria.duapp.modules.du_mall_common.model.product

import com.google.gson.annotations.SerializedName

data class CustomizedSkuInfo(
    val minPrice: Long = 0,
    val skuId: Long = 0,
    @SerializedName("tradeChannelInfoList")
    val channelInfoList: List<ChannelInfo>?,
    val tradeType:Int = 0
)
