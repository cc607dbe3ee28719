/*
 * Holds one batch bid submission as a mutable data class, so callers can set values one at a time,
 * and the generated equals, hashCode and copy cover every property listed.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model

/**
 * Every parameter has a default, so the class can be built with no arguments. Most fields start as
 * null, but comeNoBackService starts as an empty list, isCheckPrice as true and temporaryDisable
 * as false, and these three are typed non-null.
 */
data class BatchBidSubmitRequestModel(

    var sellerBiddingTypeId: Int? = null, // 卖家出价类型
    var price: Long? = null, // 价格
    var skuId: Long? = null, // 商品规格ID
    var skuDesc: String? = null, // 规格名称
    var quantity: Int? = null, // 数量
    var oldQuantity: Int? = null, // 原数量
    var sellerBiddingNo: String? = null, // 竞价编号
    var requestId: String? = null, // 请求唯一标识
    var comeNoBackService: List<String> = ArrayList(), // 勾选的协议列表
    var isCheckPrice: Boolean = true, // 是否校验价格
    var afterSaleType: Int? = null, // 售后类型
    var ignoreRisk: Boolean? = null, // 是否忽略风险
    var agreeAgreement: Boolean? = null, // 是否同意协议
    var temporaryDisable: Boolean = false, // 暂时停卖
    var bidSource: Int? = null, // 出价来源
    var submitAutoFollowPrice: Map<String, Any>? = null,
    var activityType: String? = null,
    var activityId: String? = null,
    var activitySource: Int? = null,
    var bidStrategyGuide: BidStrategyGuide? = null,
    var isAgreeNormalTransferWhInvAutoBid: Boolean? = null,
    var goodsFlowFlag: Boolean? = null,
    var signedReturnKeepSell: Boolean? = null, // 签收退货后是否继续售卖
    var skuIdList: List<String>? = null, // 同款合并出价的规格ID
    var packagingService: Boolean? = null, // 包装服务
    var aftersaleFreeService: Boolean? = null, // 售后无忧服务
)
