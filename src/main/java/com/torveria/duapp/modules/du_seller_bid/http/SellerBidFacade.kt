/*
 * Builds request parameters for the seller bidding screens and sends them through a SellerBidApi
 * instance that ApiFacade creates on first use. Most methods take a ToastErrorCallback and pass
 * the API call and that callback to ApiFacade.doRequest. The suspend methods await the call
 * through getRequest or toSuspend instead, and a few methods return getRequestFlow results for the
 * caller to collect. Parameters are built either with pairsToParams or as a body from
 * JsonParamsBody.fromParams over a ParamsBuilder, depending on what each SellerBidApi method
 * accepts. Several requests pin flags such as appConfirmNewBidAb or appBottomPriceAb, or send
 * fixed bizSceneCode and pageId values, whatever the caller passes.
 */
package com.torveria.duapp.modules.du_seller_bid.http

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.guide.model.FirstBidGuideModel
import com.torveria.duapp.modules.du_mall_common.model.SellerCenterSaleInfo
import com.torveria.duapp.modules.du_mall_common.model.mall.BiddingValidModel
import com.torveria.duapp.modules.du_mall_common.model.mall.CheckSellerBiddingRenewModel
import com.torveria.duapp.modules.du_mall_common.noback.model.DetainmentTextInfo
import com.torveria.duapp.modules.du_mall_common.seller.model.BidEstimateFeeModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidGuideModel
import com.torveria.duapp.modules.du_seller_bid.common.model.HighProtocolSignModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchAttachInfo
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidAttachInfoRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmModelV2
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchBidConfirmRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.batchBidV2.model.BatchGrayModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.AutoFollowPriceModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.CheckAutoFollowPrice
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.Inventory95FenModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellHoldRemindModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SellOutRecordModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.SetAutoFollowModel
import com.torveria.duapp.modules.du_seller_bid.modules.being_sell.model.ValidateAutoFollowPrice
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidJumpParametersModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.BidStrategyModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerConfirmBidModel
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.model.SellerQueryFeeRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringMainModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringSkuListModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BatchBidSubmitRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.BidSubmitRequestModel
import com.torveria.duapp.modules.du_seller_bid.modules.deposit_bid.model.SellerBiddingSubmitDtoModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResponseModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchResultModel
import com.torveria.duapp.modules.du_seller_bid.modules.match_wantbuy.model.MatchWantBuySubmitModel
import com.torveria.duapp.modules.du_seller_bid.modules.recent_sale.model.RecentSaleModel
import com.torveria.duapp.modules.du_seller_bid.modules.sell.model.BidPreConfirmModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ConsignProtocolModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.ReduceActivityModel
import com.torveria.duapp.modules.du_seller_bid.modules.spot_bid.model.SpotBidMarginDetailModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.ExistBidInfoModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerActivityPoundageModel
import com.torveria.duapp.modules.du_seller_bid.modules.want_sell.model.SellerSelectIncomeInfoModel
import maps.MapBuilder2 as MapFactory

/**
 * Singleton with no state except the lazily created API. getRequest, getRequestFlow and toSuspend
 * are defined outside this object; here each method only picks an endpoint and its parameters.
 */
object SellerBidFacade : BaseFacadeKt() {

    /**
     * Kotlin's lazy means ApiFacade.getDewuJavaApi runs only when the first request reads
     * serviceApi. The default lazy mode is synchronized, so concurrent first calls still share one
     * instance.
     */
    private val serviceApiDelegate = lazy { ApiFacade.getDewuJavaApi(SellerBidApi::class.java) }
    /**
     * A getter rather than a stored value: each request reads serviceApiDelegate.value, which
     * returns the same instance after the first creation.
     */
    private val serviceApi get() = serviceApiDelegate.value

    // 关注
    fun addAttention(
        spuId: Long,
        source: String
    ) =
        serviceApi.addAttention(pairsToParams("spuId" to spuId, "source" to source)).getRequestFlow()

    /**
     * 出价信息
     */
    fun batchBidConfirmV2(
        req: BatchBidConfirmRequestModel,
        callback: ToastErrorCallback<BatchBidConfirmModelV2>
    ) {
        // Optional entries are added only when they carry data. Example: an empty bidSkuList and
        // an activityType of "" leave out bidSkuInfos and activityType, while an activityId of
        // "A1" is still sent.
        val params = ParamsBuilder.newParams().apply {
            addParams("bidType", req.bidType)
            // appGuideAb goes as the string "1", while appConfirmNewBidAb below goes as a boolean.
            // Changing either type changes what reaches the server.
            addParams("appGuideAb", "1")
            if (!req.bidSkuList.isNullOrEmpty()) {
                // The list is sent under the key bidSkuInfos, not under the model's property name
                // bidSkuList.
                addParams("bidSkuInfos", req.bidSkuList)
            }
            if (!req.activityType.isNullOrEmpty()) {
                addParams("activityType", req.activityType)
            }
            if (!req.activityId.isNullOrEmpty()) {
                addParams("activityId", req.activityId)
            }
            // abTestOfAppDTO gets only a null check, not the emptiness test used for the string
            // and list fields.
            if (req.abTestOfAppDTO != null) {
                addParams("abTestOfAppDTO", req.abTestOfAppDTO)
            }
            // Pinned to true; the request model has no say in this flag here.
            addParams("appConfirmNewBidAb", true)
        }
        // The filled builder is wrapped by a second ParamsBuilder.newParams before
        // JsonParamsBody.fromParams. batchSkuInfoV2, commitMatchWantBuy, confirmNewBid and
        // queryBatchBidAttachInfo build their bodies the same way.
        ApiFacade.doRequest(serviceApi.batchBidConfirmV2(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback)
    }

    /**
     * Sends the gray check for one SKU to checkBidGray. bidNo may be null. appConfirmNewBidAb and
     * appConfirmNewBidVipAb are always true, so callers cannot turn them off through this method.
     */
    fun batchGray(
        bidType: Int,
        bidNo: String?,
        skuId: Long,
        callback: ToastErrorCallback<BatchGrayModel?>
    ) {
        ApiFacade.doRequest(
            serviceApi.checkBidGray(
                pairsToParams(
                    "bidType" to bidType,
                    "bidNo" to bidNo,
                    "skuId" to skuId,
                    "appConfirmNewBidAb" to true,
                    "appConfirmNewBidVipAb" to true,
                )
            ), callback
        )
    }

    /**
     * Asks for a want-buy match result for one SKU and quantity, identified by
     * submitResultCacheKey. The isPollingRequest argument is sent under the key lastRequestFlag,
     * so the server sees that name, not the parameter name.
     */
    fun batchMatchWantBuyResult(
        saleType: Int,
        skuId: Long,
        quantity: Int,
        submitResultCacheKey: String,
        isPollingRequest: Boolean,
        callback: ToastErrorCallback<MatchResultModel>
    ) {
        ApiFacade.doRequest(
            serviceApi.batchMatchWantBuyResult(
                pairsToParams(
                    "saleType" to saleType,
                    "skuId" to skuId,
                    "quantity" to quantity,
                    "submitResultCacheKey" to submitResultCacheKey,
                    "lastRequestFlag" to isPollingRequest
                )
            ), callback
        )
    }

    /**
     * Same body shape as batchBidConfirmV2, but sent to batchBidAddV2. It never sends activityType
     * or activityId, even when the request model holds them.
     */
    fun batchSkuInfoV2(
        req: BatchBidConfirmRequestModel,
        callback: ToastErrorCallback<BatchBidConfirmModelV2>
    ) {
        val params = ParamsBuilder.newParams().apply {
            addParams("bidType", req.bidType)
            if (!req.bidSkuList.isNullOrEmpty()) {
                // An empty or null list omits bidSkuInfos entirely rather than sending an empty
                // array.
                addParams("bidSkuInfos", req.bidSkuList)
            }
            if (req.abTestOfAppDTO != null) {
                addParams("abTestOfAppDTO", req.abTestOfAppDTO)
            }
            addParams("appGuideAb", "1")
            // Same fixed values as in batchBidConfirmV2: appGuideAb is the string "1" and
            // appConfirmNewBidAb is true.
            addParams("appConfirmNewBidAb", true)
        }
        ApiFacade.doRequest(serviceApi.batchBidAddV2(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback)
    }

    /**
     * Sends seventeen keys in one pairsToParams call. skuId, price, bidType and quantity have no
     * default and must be passed, though each may be null. The other thirteen default to null or
     * false, so callers pass only what a given screen knows.
     */
    fun bidConfirmGuide(
        skuId: Long?,
        price: Long?,
        bidType: Int?,
        bidNo: String? = null,
        bidGuideStrategy: Long? = null,
        addBidNoPriceStrategyInfo: BidStrategyModel? = null,
        quantity: Int?,
        activityType: String? = null,
        activityId: String? = null,
        activitySource: Int? = null,
        appConfirmNewBidAb: Boolean = false,
        batchConfirm: Boolean = false,
        jumpParameters: BidJumpParametersModel? = null,
        benefitType: Int? = null,
        isEnableGuideActivity: Boolean? = null,
        needActivityInfo: Boolean? = null,
        isHighlight: Boolean? = null,
        callback: ToastErrorCallback<SellerBidGuideModel>
    ) {
        // Model-valued entries such as addBidNoPriceStrategyInfo and jumpParameters are passed as
        // objects. How they are serialized is left to pairsToParams and the API layer.
        ApiFacade.doRequest(
            serviceApi.bidConfirmGuide(
                pairsToParams(
                    "skuId" to skuId,
                    "price" to price,
                    "bidType" to bidType,
                    "bidNo" to bidNo,
                    "bidGuideStrategy" to bidGuideStrategy,
                    "addBidNoPriceStrategyInfo" to addBidNoPriceStrategyInfo,
                    "activityType" to activityType,
                    "activityId" to activityId,
                    "activitySource" to activitySource,
                    "quantity" to quantity,
                    "appConfirmNewBidAb" to appConfirmNewBidAb,
                    "batchConfirm" to batchConfirm,
                    "jumpParameters" to jumpParameters,
                    "benefitType" to benefitType,
                    "isEnableGuideActivity" to isEnableGuideActivity,
                    "needActivityInfo" to needActivityInfo,
                    "isHighlight" to isHighlight
                )
            ), callback
        )
    }

    // 寄售协议
    fun bidSignProtocol(callback: ToastErrorCallback<BidPreConfirmModel?>) {
        // Sends an empty parameter set; the response model may be null.
        ApiFacade.doRequest(serviceApi.bidSignProtocol(pairsToParams()), callback)
    }

    // 校验自动跟价价格
    fun checkAutoFollowPrice(
        followPrices: List<Map<String, Long?>?>?,
        followType: Int?,
        sellerBiddingTypeId: Int,
        callback: ToastErrorCallback<CheckAutoFollowPrice?>
    ) {
        // Each followPrices item maps string keys to nullable Long amounts, and both the outer
        // list and its items may be null. validataAutoFollowPrice is the variant that also carries
        // bidNo and ignoreRisk.
        ApiFacade.doRequest(
            serviceApi.checkAutoFollowPrice(
                pairsToParams(
                    "followPrices" to followPrices,
                    "followType" to followType,
                    "sellerBiddingTypeId" to sellerBiddingTypeId
                )
            ), callback
        )
    }

    /**
     * Checks one existing bid, identified only by sellerBiddingNo, and delivers a
     * CheckSellerBiddingRenewModel.
     */
    fun checkBid(
        sellerBiddingNo: String,
        callback: ToastErrorCallback<CheckSellerBiddingRenewModel>
    ) {
        // MapFactory is the import alias for maps.MapBuilder2. The one-entry map is added to a
        // fresh builder, and unlike the batch methods this body is not wrapped in a second
        // newParams call.
        val params = ParamsBuilder.newParams()
            .addParams(MapFactory.of("sellerBiddingNo", sellerBiddingNo))
        ApiFacade.doRequest(serviceApi.checkBid(JsonParamsBody.fromParams(params)), callback)
    }

    // 检查寄售协议
    fun checkConsignProtocol(callback: ToastErrorCallback<ConsignProtocolModel>) {
        // Callback form of the consign-protocol check. The suspend checkConsignProtocol near the
        // end of the object calls the same endpoint with the same empty body and reduces the
        // answer to a boolean.
        ApiFacade.doRequest(
            serviceApi.checkConsignProtocol(JsonParamsBody.fromParams(ParamsBuilder.newParams())),
            callback
        )
    }

    // 提交想卖信息
    fun commitMatchWantBuy(
        req: MatchWantBuySubmitModel,
        callback: ToastErrorCallback<MatchResponseModel?>
    ) {
        // Every field of the submit model is added unconditionally, nulls included, so what a null
        // field becomes depends on addParams. submitBid, by contrast, skips null optional fields.
        val params = ParamsBuilder.newParams().apply {
            addParams("saleType", req.saleType)
            addParams("skuId", req.skuId)
            addParams("price", req.price)
            addParams("quantity", req.quantity)
            addParams("requestId", req.requestId)
            addParams("afterSaleType", req.afterSaleType)
            addParams("comeNoBackService", req.comeNoBackService)
            addParams("relationBidNo", req.relationBidNo)
            addParams("buyerFrom", req.buyerFrom)
            addParams("tabId", req.tabId)
            addParams("bidSource", req.bidSource)
            addParams("biddingType", req.biddingType)
            addParams("tags", req.tags)
            addParams("bizSource", req.bizSource)
            addParams("src", req.src)
            addParams("shelfType", req.shelfType)
            addParams("scene", req.scene)
        }
        // The endpoint is batchMatchWantBuy, even though this method submits a single request
        // model.
        ApiFacade.doRequest(
            serviceApi.batchMatchWantBuy(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback
        )
    }

    /**
     * 确认出价
     */
    fun confirmNewBid(
        req: SellerConfirmBidModel,
        callback: ToastErrorCallback<SellerBidModel>
    ) {
        // Copies fifteen model fields plus the fixed appBottomPriceAb flag, with no null
        // filtering. sellerBiddingNo and buyerBiddingNo are both added, whichever of them is set.
        val params = ParamsBuilder.newParams().apply {
            addParams("skuId", req.skuId)
            addParams("sellerBiddingTypeId", req.sellerBiddingTypeId)
            addParams("price", req.price)
            addParams("sellerBiddingNo", req.sellerBiddingNo)
            addParams("buyerBiddingNo", req.buyerBiddingNo)
            addParams("relationBidNo", req.relationBidNo) //关联出价单号
            addParams("saleType", req.saleType)
            addParams("tabId", req.tabId)
            addParams("stockNo", req.stockNo)
            addParams("billNo", req.billNo)
            addParams("activityType", req.activityType)
            addParams("activityId", req.activityId)
            // appBottomPriceAb is always true here and in queryBidFeeDetailV2; it is not read from
            // the model.
            addParams("appBottomPriceAb", true)
            addParams("abTestOfAppDTO", req.abTestOfAppDTO)
            // Unlike batchBidConfirmV2, appConfirmNewBidAb comes from the model here, so the
            // caller decides it.
            addParams("appConfirmNewBidAb", req.appConfirmNewBidAb)
            addParams("fromAPM", req.fromAPM)
        }
        // The SellerBidApi method called is bidConfirmNew.
        ApiFacade.doRequest(serviceApi.bidConfirmNew(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback)
    }

    /**
     * 查询自动跟价
     */
    fun getAutoFollowV2(
        bidNo: String? = null,
        skuIdList: List<Long>? = null,
        sellerBiddingTypeId: Int? = null,
        appConfirmNewBidAb: Boolean = false,
        spuId: Long? = null,
        callback: ToastErrorCallback<AutoFollowPriceModel>
    ) {
        // Each filter defaults to null, so a caller passes only the ones it has.
        // appConfirmNewBidAb defaults to false rather than being pinned to true.
        ApiFacade.doRequest(
            serviceApi.getAutoFollowPrice(
                pairsToParams(
                    "bidNo" to bidNo,
                    "skuIdList" to skuIdList,
                    "sellerBiddingTypeId" to sellerBiddingTypeId,
                    "appConfirmNewBidAb" to appConfirmNewBidAb,
                    "spuId" to spuId
                )
            ), callback
        )
    }

    // 出售引导气泡
    fun getFirstBidGuideOperation(
        type: String,
        callback: ToastErrorCallback<FirstBidGuideModel>
    ) {
        // The only parameter, type, is forwarded unchanged.
        ApiFacade.doRequest(
            serviceApi.getFirstBidGuideOperation(
                pairsToParams("type" to type)
            ), callback
        )
    }

    /**
     * Suspend counterpart of getIncomeInfo on the same queryIncomeInfo endpoint, but it never
     * sends bidType. Its return type is whatever getRequest yields for that call.
     */
    suspend fun getIncomInfo(spuId: Long, activitySource: Int? = null) =
        getRequest(
            serviceApi.queryIncomeInfo(
                pairsToParams(
                    "spuId" to spuId,
                    "activitySource" to activitySource
                )
            )
        )

    /**
     * Callback form with bidType. The handler, named viewHandler, receives a nullable mutable list
     * of SellerSelectIncomeInfoModel rows.
     */
    fun getIncomeInfo(
        spuId: Long,
        bidType: Int? = null,
        activitySource: Int? = null,
        viewHandler: ToastErrorCallback<MutableList<SellerSelectIncomeInfoModel>?>
    ) {
        ApiFacade.doRequest(
            serviceApi.queryIncomeInfo(
                pairsToParams(
                    "spuId" to spuId,
                    "bidType" to bidType,
                    "activitySource" to activitySource
                )
            ), viewHandler
        )
    }

    fun getInventory95Fen(
        spuId: Long?,
        callback: ToastErrorCallback<Inventory95FenModel>
    ) {
        // spuId is nullable and is forwarded as is.
        ApiFacade.doRequest(
            serviceApi.getInventory95Fen(
                pairsToParams("spuId" to spuId)
            ), callback
        )
    }

    /**
     * Passes true as getRequest's second argument, which no other suspend method in this object
     * does.
     */
    suspend fun hideLastSold(spuId: Long, rowKey: String) =
        getRequest(serviceApi.hideLastSold(pairsToParams("spuId" to spuId, "rowKey" to rowKey)), true)

    fun highProtocolSign(callback: ToastErrorCallback<HighProtocolSignModel?>) {
        // Sends no parameters; the response model may be null.
        ApiFacade.doRequest(serviceApi.highProtocolSign(pairsToParams()), callback)
    }

    fun modifyAfterSaleInfo(
        afterSaleType: Int,
        sellerBiddingNo: String,
        callback: ToastErrorCallback<Boolean?>
    ) {
        // Sends an afterSaleType for one bid number. setDefaultAfterSale sends the type alone.
        ApiFacade.doRequest(
            serviceApi.modifyAfterSaleInfo(
                pairsToParams(
                    "afterSaleType" to afterSaleType,
                    "sellerBiddingNo" to sellerBiddingNo
                )
            ), callback
        )
    }

    /**
     * Takes the same keys as setAutoFollow plus a required status. lowerLimit goes as a string,
     * and autoFrequencyLimit may be null.
     */
    fun modifyAutoFollow(
        bidNo: String?,
        followType: Int,
        lowerLimit: String?,
        status: Boolean,
        ignoreRisk: Boolean,
        autoFrequencyLimit: Boolean?,
        callback: ToastErrorCallback<SetAutoFollowModel?>
    ) {
        ApiFacade.doRequest(
            serviceApi.modifyAutoFollow(
                pairsToParams(
                    "bidNo" to bidNo,
                    "followType" to followType,
                    "lowerLimit" to lowerLimit,
                    "status" to status,
                    "ignoreRisk" to ignoreRisk,
                    "autoFrequencyLimit" to autoFrequencyLimit
                )
            ), callback
        )
    }

    /**
     * Suspend overload of queryActivityPoundage. The callback overload at the end of the object
     * takes a read-only List and a callback, and Kotlin picks between them by the arguments given.
     */
    suspend fun queryActivityPoundage(bidType: Int, spuId: Long, skuIdList: MutableList<Long>) =
        getRequest(
            serviceApi.queryActivityPoundage(
                pairsToParams(
                    "bidType" to bidType,
                    "spuId" to spuId,
                    "skuIdList" to skuIdList
                )
            )
        )

    /**
     * 查询批量挂售附带信息
     */
    fun queryBatchBidAttachInfo(
        model: BatchBidAttachInfoRequestModel,
        callback: ToastErrorCallback<BatchAttachInfo>
    ) {
        // Two keys differ from the model's names: bidType is sent as sellerBiddingTypeId and
        // bidSkuList as bidSkuIds. A null or empty SKU list leaves bidSkuIds out.
        val params = ParamsBuilder.newParams().apply {
            addParams("sellerBiddingTypeId", model.bidType)
            addParams("spuId", model.spuId)
            if (!model.bidSkuList.isNullOrEmpty()) {
                addParams("bidSkuIds", model.bidSkuList)
            }
            if (model.abTestOfAppDTO != null) {
                addParams("abTestOfAppDTO", model.abTestOfAppDTO)
            }
            // Always true for this request.
            addParams("appConfirmNewBidAb", true)
        }
        // Sent to batchBidAttachInfo as a JSON body, wrapped in a second ParamsBuilder like the
        // batch confirm calls.
        ApiFacade.doRequest(
            serviceApi.batchBidAttachInfo(JsonParamsBody.fromParams(ParamsBuilder.newParams(params))), callback
        )
    }

    fun queryBidFeeDetailV2(
        model: SellerQueryFeeRequestModel,
        callback: ToastErrorCallback<BidEstimateFeeModel>
    ) {
        // Model names are mapped to server keys where they differ; for example, biddingType
        // becomes sellerBiddingTypeId. Of the nineteen keys, appBottomPriceAb is the only fixed
        // value, and the other eighteen come from the model.
        ApiFacade.doRequest(
            serviceApi.queryBidFeeDetailV2(
                pairsToParams(
                    "skuId" to model.skuId,
                    "sellerBiddingTypeId" to model.biddingType,
                    "price" to model.price,
                    "quantity" to model.quantity,
                    "afterSaleType" to model.afterSaleType,
                    "ifBatchConfirm" to model.ifBatchConfirm,
                    "saleType" to model.saleType,
                    "matchBuyerExpectInfoFlag" to model.matchBuyerExpectInfoFlag,
                    "relationBidNo" to model.relationBidNo,
                    "appGuideAb" to model.appGuideAb,
                    "sellerBiddingNo" to model.sellerBiddingNo,
                    "appBottomPriceAb" to true,
                    "appConfirmNewBidAb" to model.appConfirmNewBidAb,
                    "useQuality" to model.useQuality,
                    "source" to model.source,
                    "supportGuideActivity" to model.supportGuideActivity,
                    "personalFlag" to model.personalFlag,
                    "type" to model.type,
                    "fromAPM" to model.fromAPM,
                )
            ), callback
        )
    }

    /**
     * Suspend form of the deposit query. sellerBidNo is non-null here but nullable in
     * queryDepositDetailV2, which sends the same eight keys to the same endpoint.
     */
    suspend fun queryDepositDetail(
        sellerBidNo: String,
        bidType: Int,
        targetPrice: Long,
        targetQuantity: Int,
        afterSaleType: Int? = null,
        saleType: Int? = null, // 履约类型
        skuId: Long? = null,
        spuId: Long? = null,
    ) = getRequest(
        serviceApi.queryDepositDetail(
            pairsToParams(
                "sellerBidNo" to sellerBidNo,
                "bidType" to bidType,
                "targetPrice" to targetPrice,
                "targetQuantity" to targetQuantity,
                "afterSaleType" to afterSaleType,
                "saleType" to saleType,
                "skuId" to skuId,
                "spuId" to spuId,
            )
        )
    )

    /**
     * 查询保证金
     */
    fun queryDepositDetailV2(
        sellerBidNo: String?,
        bidType: Int,
        targetPrice: Long,
        targetQuantity: Int,
        afterSaleType: Int? = null,
        saleType: Int? = null, // 履约类型
        skuId: Long? = null,
        spuId: Long? = null,
        callback: ToastErrorCallback<SpotBidMarginDetailModel>
    ) {
        // Same keys and endpoint as the suspend queryDepositDetail. A null sellerBidNo is
        // forwarded rather than rejected.
        ApiFacade.doRequest(
            serviceApi.queryDepositDetail(
                pairsToParams(
                    "sellerBidNo" to sellerBidNo,
                    "bidType" to bidType,
                    "targetPrice" to targetPrice,
                    "targetQuantity" to targetQuantity,
                    "afterSaleType" to afterSaleType,
                    "saleType" to saleType,
                    "skuId" to skuId,
                    "spuId" to spuId,
                )
            ), callback
        )
    }

    /**
     * 出价弹窗文案
     */
    fun queryDetainmentText(
        biddingType: Int,
        spuId: Long,
        callback: ToastErrorCallback<DetainmentTextInfo>
    ) {
        // bizSceneCode is a fixed string set here, not by the caller.
        ApiFacade.doRequest(
            serviceApi.queryDetainmentText(
                pairsToParams(
                    "biddingType" to biddingType,
                    "spuId" to spuId,
                    "bizSceneCode" to "APP_BID_DETAINMENT_TEXT_QUERY"
                )
            ), callback
        )
    }

    fun queryExistedBidInfo(
        skuId: Long?,
        callback: ToastErrorCallback<ExistBidInfoModel?>
    ) {
        // skuId is nullable and forwarded unchanged; the response model may also be null.
        ApiFacade.doRequest(
            serviceApi.queryExistedBidInfo(
                pairsToParams("skuId" to skuId)
            ), callback
        )
    }

    // 销售平台-热销列表
    fun queryHotSkuList(
        lastId: String,
        bidType: Int,
        commodityTagType: Int?,
        callback: ToastErrorCallback<SalePlatformWaringSkuListModel>
    ) {
        // lastId is a String here, while querySellOutList takes a Long lastId. commodityTagType
        // may be null.
        ApiFacade.doRequest(
            serviceApi.queryHotSkuList(
                pairsToParams(
                    "lastId" to lastId,
                    "bidType" to bidType,
                    "commodityTagType" to commodityTagType
                )
            ), callback
        )
    }

    // 销售平台-价格预警
    fun queryMainTabInfo(callback: ToastErrorCallback<SalePlatformWaringMainModel?>) {
        // Sends no parameters; the response model may be null.
        ApiFacade.doRequest(serviceApi.queryMainTabInfo(pairsToParams()), callback)
    }

    // 卖家出价覆层信息接口
    fun queryOverlayInfo(
        spuId: Long,
        skuId: Long,
        callback: NetCallback2<RecentSaleModel>
    ) {
        // The body is built directly instead of through pairsToParams so that skuId can be left
        // out. Example: skuId 0 or -1 sends only spuId and bizSceneCode, while skuId 42 adds skuId
        // 42.
        val params = ParamsBuilder.newParams().apply {
            addParams("spuId", spuId)
            addParams("bizSceneCode", "APP_QUERY_DATA")
            if (skuId > 0) {
                addParams("skuId", skuId)
            }
        }
        // This is the only method in the object that takes a NetCallback2 instead of a
        // ToastErrorCallback.
        ApiFacade.doRequest(
            serviceApi.queryOverlayInfo(JsonParamsBody.fromParams(params)), callback
        )
    }

    fun querySelectSkuInfo(
        spuId: Long,
        bidType: Int,
        callback: ToastErrorCallback<SellerCenterSaleInfo>
    ) {
        // Shares querySellerCenterSaleInfo's endpoint. This call sends spuId, bidType and pageId
        // 572, while querySellerCenterSaleInfo sends activity fields and pageId 625.
        ApiFacade.doRequest(
            serviceApi.querySellerCenterSaleInfo(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams("spuId", spuId)
                        .addParams("bidType", bidType)
                        .addParams("pageId", 572)
                )
            ), callback
        )
    }

    // 近期销量
    fun querySellOutList(
        spuId: Long?,
        biddingType: Int?,
        bidTypeName: String,
        bidFrom95Flag: Boolean,
        lastId: Long,
        callback: ToastErrorCallback<SellOutRecordModel>
    ) {
        // bidTypeName and bidFrom95Flag are sent together with a fixed bizSceneCode, and lastId is
        // a Long here.
        ApiFacade.doRequest(
            serviceApi.querySellOutList(
                pairsToParams(
                    "spuId" to spuId,
                    "biddingType" to biddingType,
                    "bidTypeName" to bidTypeName,
                    "bizSceneCode" to "SELLER_BIDDING_SELL_OUT_LIST_QUERY",
                    "bidFrom95Flag" to bidFrom95Flag,
                    "lastId" to lastId
                )
            ), callback
        )
    }

    /**
     * activityType and activityId have no defaults, so they must be passed even when null.
     * canBiddingSkuIds is a single string, not a list.
     */
    fun querySellerCenterSaleInfo(
        spuId: Long,
        activityType: String?,
        activityId: String?,
        activitySource: Int? = null,
        canBiddingSkuIds: String? = null,
        callback: ToastErrorCallback<SellerCenterSaleInfo>
    ) {
        // The body is built with chained addParams calls on one builder and passed straight to
        // JsonParamsBody.fromParams, without the second newParams wrap.
        ApiFacade.doRequest(
            serviceApi.querySellerCenterSaleInfo(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams("spuId", spuId)
                        .addParams("activityType", activityType)
                        .addParams("activityId", activityId)
                        .addParams("activitySource", activitySource)
                        .addParams("canBiddingSkuIds", canBiddingSkuIds)
                        .addParams("pageId", 625)
                )
            ), callback
        )
    }

    // 技术服务费折扣
    fun queryTechnicalRateInfo(
        spuId: Long,
        bidNo: String,
        skuId: Long,
        callback: ToastErrorCallback<ReduceActivityModel?>
    ) {
        // Arguments are passed positionally rather than as a map, so they must stay in the order
        // queryTechnicalRateInfo declares: spuId, bidNo, skuId.
        ApiFacade.doRequest(
            serviceApi.queryTechnicalRateInfo(
                spuId, bidNo, skuId
            ), callback
        )
    }

    // 查询想卖平台估价结果
    fun queryWantBuyBottomPriceResult(
        sellerBiddingNo: String,
        targetPrice: Long,
        isFirst: Boolean
    ) =
        serviceApi.queryWantBuyBottomPriceResult(
            pairsToParams(
                "sellerBiddingNo" to sellerBiddingNo,
                "targetPrice" to targetPrice,
                "isFirst" to isFirst
            )
        ).getRequestFlow()

    // 仓库上架落库活动
    fun reportActivityStored(
        activityId: String?,
        spuId: String?,
        callback: ToastErrorCallback<Any?>
    ) {
        // Both ids are nullable strings; spuId is a String here, unlike the Long spuId used
        // elsewhere in this object.
        ApiFacade.doRequest(
            serviceApi.reportActivityStored(
                pairsToParams(
                    "spuId" to spuId,
                    "activityId" to activityId
                )
            ), callback
        )
    }

    fun sellerHoldRemind(
        bidType: Int,
        technicalServiceAmount: Long,
        skuId: Long,
        bidAmount: Long,
        callback: ToastErrorCallback<SellHoldRemindModel>
    ) {
        // technicalServiceAmount and bidAmount are Long values sent as given, with no conversion
        // in this method.
        ApiFacade.doRequest(
            serviceApi.sellerHoldRemind(
                pairsToParams(
                    "bidType" to bidType,
                    "technicalServiceAmount" to technicalServiceAmount,
                    "skuId" to skuId,
                    "bidAmount" to bidAmount
                )
            ), callback
        )
    }

    fun sellerValid(
        spuId: Long,
        checkSpuAuth: Int = 0,
        checkUpc: Int = 0,
        bizSceneCode: String? = null,
        callback: ToastErrorCallback<BiddingValidModel?>
    ) {
        // checkSpuAuth and checkUpc are ints that default to 0, and bizSceneCode defaults to null.
        // Example: sellerValid(spuId = 10, callback = cb) sends checkUpc 0, checkSpuAuth 0 and a
        // null bizSceneCode.
        ApiFacade.doRequest(
            serviceApi.sellerValid(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams("spuId", spuId)
                        .addParams("checkUpc", checkUpc)
                        .addParams("checkSpuAuth", checkSpuAuth)
                        .addParams("bizSceneCode", bizSceneCode)
                )
            ), callback
        )
    }

    // 设置卖价自动跟价
    fun setAutoFollow(
        bidNo: String?,
        followType: Int,
        lowerLimit: String?,
        ignoreRisk: Boolean,
        autoFrequencyLimit: Boolean?,
        callback: ToastErrorCallback<SetAutoFollowModel?>
    ) {
        // Same keys as modifyAutoFollow except status, which is not sent here.
        ApiFacade.doRequest(
            serviceApi.setAutoFollow(
                pairsToParams(
                    "bidNo" to bidNo,
                    "followType" to followType,
                    "lowerLimit" to lowerLimit,
                    "ignoreRisk" to ignoreRisk,
                    "autoFrequencyLimit" to autoFrequencyLimit
                )
            ), callback
        )
    }

    fun setDefaultAfterSale(
        afterSaleType: Int,
        callback: ToastErrorCallback<Any?>
    ) {
        // Only afterSaleType is sent, with no bid number, unlike modifyAfterSaleInfo.
        ApiFacade.doRequest(
            serviceApi.setDefaultAfterSale(
                pairsToParams("afterSaleType" to afterSaleType)
            ), callback
        )
    }

    // 提交平台估价结果
    fun setWantBuyBottomPriceReq(
        sellerBiddingNo: String,
        matchWantBuyBottomPrice: Long,
        ignoreRisk: Boolean
    ) =
        serviceApi.setWantBuyBottomPriceReq(
            pairsToParams(
                "sellerBiddingNo" to sellerBiddingNo,
                "matchWantBuyBottomPrice" to matchWantBuyBottomPrice,
                "ignoreRisk" to ignoreRisk
            )
        ).getRequestFlow()

    /**
     * 批量出价接口
     */
    fun submitBatchBid(
        reqList: MutableList<BatchBidSubmitRequestModel>,
        callback: ToastErrorCallback<SellerBiddingSubmitDtoModel>
    ) {
        // The whole list goes under the single key biddingSubmitReqs. The method does not check
        // for an empty list, so one would still be sent.
        val map = hashMapOf<String, Any?>("biddingSubmitReqs" to reqList)
        ApiFacade.doRequest(
            serviceApi.submitBatchBid(JsonParamsBody.fromParams(ParamsBuilder.newParams(map))),
            callback
        )
    }

    /**
     * 提交出价接口
     */
    fun submitBid(
        req: BidSubmitRequestModel,
        callback: ToastErrorCallback<SellerBiddingSubmitDtoModel>
    ) {
        // The body is a plain HashMap so that null optional fields can be skipped with let before
        // the map is handed to ParamsBuilder.
        val body = hashMapOf<String, Any?>()
        // These seven keys are always present, even when their values are null.
        body["sellerBiddingTypeId"] = req.sellerBiddingTypeId
        body["price"] = req.price
        body["skuId"] = req.skuId
        body["quantity"] = req.quantity
        body["isCheckPrice"] = req.isCheckPrice
        body["comeNoBackService"] = req.comeNoBackService
        body["temporaryDisable"] = req.temporaryDisable

        // From here on, each optional field is added only when non-null, and false or 0 still
        // count as values. Example: ignoreRisk = false adds "ignoreRisk": false, while ignoreRisk
        // = null leaves the key out.
        req.oldQuantity?.let {
            body["oldQuantity"] = it
        }
        req.sellerBiddingNo?.let {
            body["sellerBiddingNo"] = it
        }
        req.buyerBiddingNo?.let {
            body["buyerBiddingNo"] = it
        }
        req.billNo?.let {
            body["billNo"] = it
        }
        req.billNoList?.let {
            // billNoList and billNo are checked separately, so both may be sent together.
            body["billNoList"] = it
        }
        req.stockNo?.let {
            body["stockNo"] = it
        }
        req.requestId?.let {
            body["requestId"] = it
        }
        req.afterSaleType?.let {
            body["afterSaleType"] = it
        }
        req.bidWhInvReqs?.let {
            // bidWhInvReqs is added as the object the request holds, with no conversion here.
            body["bidWhInvReqs"] = it
        }
        req.ignoreRisk?.let {
            body["ignoreRisk"] = it
        }
        req.relationBidNo?.let {
            body["relationBidNo"] = it
        }
        req.agreeAgreement?.let {
            body["agreeAgreement"] = it
        }
        req.buyerFrom?.let {
            body["buyerFrom"] = it
        }
        req.bidSource?.let {
            body["bidSource"] = it
        }
        req.preBuyerAging?.let {
            body["preBuyerAging"] = it
        }
        req.depositDeductPopUpWindow?.let {
            body["depositDeductPopUpWindow"] = it
        }
        req.submitAutoFollowPrice?.let {
            body["submitAutoFollowPrice"] = it
        }
        req.activityType?.let {
            body["activityType"] = it
        }
        req.activityId?.let {
            body["activityId"] = it
        }
        req.activitySource?.let {
            body["activitySource"] = it
        }
        req.bidStrategyGuide?.let {
            body["bidStrategyGuide"] = it
        }
        req.isAgreeNormalTransferWhInvAutoBid?.let {
            body["isAgreeNormalTransferWhInvAutoBid"] = it
        }
        req.goodsFlowFlag?.let {
            body["goodsFlowFlag"] = it
        }
        req.signedReturnKeepSell?.let {
            body["signedReturnKeepSell"] = it
        }
        req.saleType?.let {
            body["saleType"] = it
        }
        req.cateringVerificationCode?.let {
            body["cateringVerificationCode"] = it
        }
        req.virtualPreSellTime?.let {
            body["virtualPreSellTime"] = it
        }
        req.preAging?.let {
            // preAging is the last field handled with let; the remaining optional fields go
            // through the listOf loop below with the same null rule.
            body["preAging"] = it
        }
        // The bid page's (V3) fields, under their own names.
        listOf(
            "deliveryTime" to req.deliveryTime,
            "spuId" to req.spuId,
            "topSkuId" to req.topSkuId,
            "topSpuId" to req.topSpuId,
            "topBiddingType" to req.topBiddingType,
            "submitUniqueId" to req.submitUniqueId,
            "tagCodeList" to req.tagCodeList,
            "confirmIdle" to req.confirmIdle,
            "shenCe" to req.shenCe,
            "autoBidFlag" to req.autoBidFlag,
            "topOrderNo" to req.topOrderNo,
            "startAutoBidFlag" to req.startAutoBidFlag,
            "topTaskTemplate" to req.topTaskTemplate,
            "sourceScene" to req.sourceScene,
            "discernBiddingNo" to req.discernBiddingNo,
            "randomClose" to req.randomClose,
            "riskToastFlag" to req.riskToastFlag,
            "resaleReturnPoint" to req.resaleReturnPoint,
            "returnPoint" to req.returnPoint,
            "buyPrice" to req.buyPrice,
            "oceanOrderNo" to req.oceanOrderNo
        ).forEach { (key, value) -> value?.let { body[key] = it } }
        // body now holds the seven fixed keys plus every non-null optional value from the let
        // blocks and the loop. It is wrapped by ParamsBuilder.newParams before
        // JsonParamsBody.fromParams.
        ApiFacade.doRequest(
            serviceApi.submitBid(JsonParamsBody.fromParams(ParamsBuilder.newParams(body))),
            callback
        )
    }

    // 操作完提示
    fun updateGuideOperation(callback: ToastErrorCallback<Boolean?>) {
        // Sends no parameters; the result is a nullable Boolean.
        ApiFacade.doRequest(serviceApi.updateGuideOperation(pairsToParams()), callback)
    }

    // 校验自动跟价价格
    fun validataAutoFollowPrice(
        followPrices: List<Map<String, Any?>>?,
        followType: Int?,
        sellerBiddingTypeId: Int?,
        bidNo: String?,
        ignoreRisk: Boolean,
        callback: ToastErrorCallback<ValidateAutoFollowPrice?>
    ) {
        // Calls serviceApi.valiataAutoFollowPrice. Here followPrices items are non-null maps with
        // Any? values, while checkAutoFollowPrice takes nullable items with Long? values.
        ApiFacade.doRequest(
            serviceApi.valiataAutoFollowPrice(
                pairsToParams(
                    "followPrices" to followPrices,
                    "followType" to followType,
                    "sellerBiddingTypeId" to sellerBiddingTypeId,
                    "bidNo" to bidNo,
                    "ignoreRisk" to ignoreRisk
                )
            ), callback
        )
    }

    // checkConsignProtocol
    suspend fun checkConsignProtocol(): Boolean {
        // Sends the same empty body to checkConsignProtocol as the callback overload, but waits
        // for the result through toSuspend.
        val result = serviceApi.checkConsignProtocol(
            JsonParamsBody.fromParams(
                ParamsBuilder.newParams()
            )
        ).toSuspend()
        // Returns true only when data is present and isSigned is exactly true. Example: null data
        // gives false, isSigned null gives false, and isSigned true gives true.
        return result.data?.isSigned == true
    }

    // queryActivityPoundage
    fun queryActivityPoundage(
        bidType: Int,
        spuId: Long,
        skuIdList: List<Long>,
        callback: ToastErrorCallback<SellerActivityPoundageModel>
    ) {
        // Callback overload that sends the same three keys as the suspend queryActivityPoundage,
        // but takes a read-only List and delivers a SellerActivityPoundageModel.
        ApiFacade.doRequest(
            serviceApi.queryActivityPoundage(
                pairsToParams(
                    "bidType" to bidType,
                    "spuId" to spuId,
                    "skuIdList" to skuIdList
                )
            ), callback
        )
    }
}
