/*
 * Declares the seller-bid HTTP endpoints as a Retrofit interface, with each method bound to one
 * server path by its annotations. All but one method send a JsonParamsBody as the POST body;
 * queryTechnicalRateInfo is a GET with query parameters instead. Every method returns an ApiCall
 * wrapping BaseResponse<T>, where T is the model the matching screen reads. The interface keeps no
 * state of its own, so it enforces no order between calls.
 */
package com.torveria.duapp.modules.du_seller_bid.http

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.guide.model.FirstBidGuideModel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel
import com.torveria.duapp.modules.du_mall_common.model.price_trend.HideLastSoldModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.seller.model.BidEstimateFeeModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_seller_bid.common.model.HighProtocolSignModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchAttachInfo
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchGrayModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.CheckAutoFollowPrice
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.Inventory95FenModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellHoldRemindModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellOutRecordModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuListModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResponseModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResultModel
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPModel
import com.torveria.duapp.modules.du_seller_bid.modules.newLowPrice.model.ALPSubmitModel
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.RecentSaleModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.BidPreConfirmModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ReduceActivityModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.AddAttentionModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.ExistBidInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import network.ApiCall

/**
 * Retrofit resolves each path against the base URL it was built with. A path starting with a slash
 * replaces the base URL's path, while one without a slash is appended to it. The methods return
 * ApiCall rather than Retrofit's own Call, so the Retrofit instance that creates this interface
 * needs a call adapter registered for ApiCall. It also needs a converter that can write
 * JsonParamsBody and read each BaseResponse type.
 */
interface SellerBidApi {
    /**
     * 获取价格变动情况
     */
    @POST("/api/v1/app/newbidding/seller/salesTrend/queryOverlayInfo")
    fun queryOverlayInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<RecentSaleModel>>

    /**
     * 关注值
     */
    @POST("/api/v1/app/merchant-svc/svc/app/goodsValue/addAttention")
    fun addAttention(@Body body: JsonParamsBody): ApiCall<BaseResponse<AddAttentionModel>>

    /**
     * 获取关注收入值选择信息
     */
    @POST("/api/v1/app/trade-price-center/price/sell/query-income-info")
    fun queryIncomeInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<MutableList<SellerSelectIncomeInfoModel>?>>

    /**
     * Returns the DetainmentTextInfo that BidDetainmentEntryView.render takes. render hides the
     * entry when this data is null or its detainmentText is empty. It uses the icon URL, the
     * highlight spans and the jump link only when they are present, so the view copes with any of
     * those fields being missing.
     */
    @POST("/api/v1/app/newbidding/seller/detainmentText")
    fun queryDetainmentText(@Body body: JsonParamsBody): ApiCall<BaseResponse<DetainmentTextInfo>>

    /**
     * The three parameters are added as a query string. For example, activityId 12, userId "u1"
     * and skuId 34 give ?activityId=12&userId=u1&skuId=34 after the path. All three are non-null
     * Kotlin types, so every call sends each key. Retrofit URL-encodes the values, which matters
     * for userId since it is an arbitrary String.
     */
    @GET("/api/v1/app/poundage/app/activity/queryTechnicalRateInfo")
    fun queryTechnicalRateInfo(
        @Query("activityId") activityId: Long,
        @Query("userId") userId: String,
        @Query("skuId") skuId: Long,
    ): ApiCall<BaseResponse<ReduceActivityModel>>

    /**
     * 查询售价卖出记录
     */
    @POST("/api/v1/app/newbidding/seller/querySellOutList")
    fun querySellOutList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellOutRecordModel>>

    /**
     * 查询主页面 在售 已售 等
     */
    @POST("/api/v1/app/inventory/price/sell/querySellerCenterSaleInfo")
    fun querySellerCenterSaleInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerCenterSaleInfo>>

    /**
     * 修改自动跟价
     */
    @POST("/api/v1/app/newbidding/me/bids/modify-auto-follow")
    fun modifyAutoFollow(@Body body: JsonParamsBody): ApiCall<BaseResponse<SetAutoFollowModel>>

    /**
     *  查询在售库存95分新品详情
     */
    @POST("/api/v1/app/biz-aggregate/sale/query95SaleInventoryList")
    fun getInventory95Fen(@Body body: JsonParamsBody): ApiCall<BaseResponse<Inventory95FenModel>>

    /**
     * 查询 保证金信息
     */
    @POST("/api/v1/app/newBidding/seller/queryDepositCard")
    fun queryDepositDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<SpotBidMarginDetailModel>>

    /**
     * 查询售价确认所需要的参数服务费 等相关信息
     */
    @POST("/api/v1/app/newbidding/seller/poundageCalculate")
    fun queryBidFeeDetailV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<BidEstimateFeeModel>>

    /**
     * 售价确认
     */
    @POST("/api/v1/app/newbidding/seller/bidConfirmV2")
    fun bidConfirmNew(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerBidModel>>

    /**
     * Posts to the same newbidding/seller prefix as bidConfirmNew and bidSignProtocol and returns
     * a SellerBidGuideModel. As with the other POST calls, the request content comes entirely from
     * the JsonParamsBody, so the caller decides which fields the server receives.
     */
    @POST("/api/v1/app/newbidding/seller/bidConfirmGuide")
    fun bidConfirmGuide(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerBidGuideModel>>

    /**
     * 签协议
     */
    @POST("/api/v1/app/newbidding/seller/bidPreConfirm")
    fun bidSignProtocol(@Body body: JsonParamsBody): ApiCall<BaseResponse<BidPreConfirmModel>>

    /**
     * 校验售价确认信息
     */
    @POST("/api/v1/app/newbidding/seller/valid")
    fun sellerValid(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BiddingValidModel>>

    /**
     * 校验寄售协议
     */
    @POST("/api/v1/app/merchant/ice/merchant/checkConsignProtocol")
    fun checkConsignProtocol(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<ConsignProtocolModel>>

    /**
     * 提交出价
     */
    @POST("/api/v1/app/newbidding/seller/submit")
    fun submitBid(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerBiddingSubmitDtoModel>>

    /**
     * 查询已有出价信息
     */
    @POST(" /api/v1/app/inventory/sale/querySkuSaleInventoryList")
    fun queryExistedBidInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<ExistBidInfoModel>>

    /**
     * 批量售价确认 V2
     */
    @POST("/api/v1/app/newbidding/seller/createSingleSkuConfirm")
    fun batchBidAddV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<BatchBidConfirmModelV2>>

    /**
     * 查询活动手续费
     */
    @POST("/api/v1/app/biz-aggregate/price/sell/query-sku-act-poundage")
    fun queryActivityPoundage(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerActivityPoundageModel>>

    /**
     * V2批量出价确认
     */
    @POST("/api/v1/app/newbidding/seller/batchConfirm")
    fun batchBidConfirmV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<BatchBidConfirmModelV2>>

    /**
     * V2批量附加详情
     */
    @POST("/api/v1/app/newbidding/seller/attachInfo")
    fun batchBidAttachInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<BatchAttachInfo>>

    /**
     * V2批量出价提交
     */
    @POST("/api/v1/app/newbidding/seller/batchSubmitBidding")
    fun submitBatchBid(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerBiddingSubmitDtoModel>>

    /**
     * 引导弹窗上报
     */
    @POST("/api/v1/app/merchant-biz/v1/merchant/handle/record/save")
    fun updateGuideOperation(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * 查询引导弹窗状态
     */
    @POST("/api/v1/app/merchant-biz/v1/merchant/handle/record/getFirstBidGuideOperation")
    fun getFirstBidGuideOperation(@Body body: JsonParamsBody): ApiCall<BaseResponse<FirstBidGuideModel>>

    /**
     * 校验是否有出价确认灰度 v2
     */
    @POST("/api/v1/app/newbidding/seller/gray/batchBidding")
    fun checkBidGray(@Body body: JsonParamsBody): ApiCall<BaseResponse<BatchGrayModel>>

    /**
     * 获取自动跟价金额
     */
    @POST("api/v1/app/newbidding/me/bids/get-auto-follow-price")
    fun getAutoFollowPrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<AutoFollowPriceModel>>

    /**
     * 设置自动跟价
     */
    @POST("/api/v1/app/newbidding/me/bids/set-auto-follow")
    fun setAutoFollow(@Body body: JsonParamsBody): ApiCall<BaseResponse<SetAutoFollowModel>>

    /**
     * 校验是否可以自动跟价
     */
    @POST("api/v1/app/newbidding/me/bids/check-submit-auto-follow-price")
    fun valiataAutoFollowPrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<ValidateAutoFollowPrice>>

    /**
     * 校验自动跟价金额
     */
    @POST("api/v1/app/newbidding/me/bids/valid-follow-price")
    fun checkAutoFollowPrice(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckAutoFollowPrice>>

    /**
     * 校验续售
     */
    @POST("/api/v1/app/newbidding/seller/renewCheck")
    fun checkBid(@Body body: JsonParamsBody): ApiCall<BaseResponse<CheckSellerBiddingRenewModel>>

    /**
     * 查询出价继续持有
     */
    @POST("/api/v1/app/newbidding/seller/sell/hold-remind")
    fun sellerHoldRemind(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellHoldRemindModel>>

    /**
     *  修改售后信息
     */
    @POST("/api/v1/app/newbidding/seller/modify-after-sale-info")
    fun modifyAfterSaleInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * The data is typed as Any, so the converter decides what object it produces. Callers can rely
     * only on the BaseResponse wrapper, not on typed fields inside the data. The path sits under a
     * different service prefix from the bidding calls around it, and because it starts with a
     * slash it resolves from the base URL's root.
     */
    @POST("/api/v1/app/promo-discount-query-admin/app/merchant/activity/reportActivityStored")
    fun reportActivityStored(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     *  设置默认售后
     */
    @POST("api/v1/app/newbidding/seller/set-default-after-sale")
    fun setDefaultAfterSale(@Body body: JsonParamsBody): ApiCall<BaseResponse<Any>>

    /**
     * Returns a MatchResponseModel, while batchMatchWantBuyResult returns a MatchResultModel. Both
     * paths share the biz-aggregate/seller prefix, but their responses are parsed into different
     * models.
     */
    @POST("/api/v1/app/biz-aggregate/seller/batchMatchWantBuy")
    fun batchMatchWantBuy(@Body body: JsonParamsBody): ApiCall<BaseResponse<MatchResponseModel>>

    /**
     * The method is named batchMatchWantBuyResult, though its path ends in queryMatchWantBuy.
     * Every field the server reads must come from the caller's JsonParamsBody.
     */
    @POST("/api/v1/app/biz-aggregate/seller/queryMatchWantBuy")
    fun batchMatchWantBuyResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<MatchResultModel>>

    /**
     *  查询设置求购底价弹层的收入信息
     */
    @POST("/api/v1/app/biz-aggregate/sellerBiddingAppService/queryIncomeInfo4SetWantBuyBottomPriceLayer")
    fun queryWantBuyBottomPriceResult(@Body body: JsonParamsBody): ApiCall<BaseResponse<ALPModel>>

    /**
     *  设置求购价
     */
    @POST("/api/v1/app/biz-aggregate/sellerBiddingAppService/setWantBuyBottomPrice")
    fun setWantBuyBottomPriceReq(@Body body: JsonParamsBody): ApiCall<BaseResponse<ALPSubmitModel>>

    /**
     * 隐藏最近售价
     */
    @POST("/api/v1/app/index/ice/hide-last-sold")
    fun hideLastSold(@Body body: JsonParamsBody): ApiCall<BaseResponse<HideLastSoldModel>>

    /**
     * 签署高价协议
     */
    @POST("/api/v1/app/mitra/protocol/bidding/signHighPriceProtocol")
    fun highProtocolSign(@Body body: JsonParamsBody): ApiCall<BaseResponse<HighProtocolSignModel>>

    /**
     * 月度过售检测热销品列表
     */
    @POST("/api/v1/app/platform/warning/queryHotSkuList")
    fun queryHotSkuList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SalePlatformWaringSkuListModel>>

    /**
     * 月度过售检测首页
     *  /api/v1/app/platform/warning/queryMainTabInfo
     */
    @POST("/api/v1/app/platform/warning/queryMainTabInfo")
    fun queryMainTabInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<SalePlatformWaringMainModel>>
}
