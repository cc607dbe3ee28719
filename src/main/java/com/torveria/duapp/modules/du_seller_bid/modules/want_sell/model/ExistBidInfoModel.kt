package com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model

/**
 * @Description 预检是否存在竞价请求
 */
data class ExistBidInfoModel(
    val saleType: Int? = null,
    val ifBidded: Boolean = false,
    val ifConsignWaitBid: Boolean = false,
    val sellerBiddingNo: String? = null,
    val guideTxt: String? = null,
    val buttonConfirmDesc: String? = null,
    val buttonCancelDesc: String? = null,
    val title: String? = null,
)
