/*
 * Builds request parameters for seller bidding endpoints and sends them through
 * ApiFacade.doRequest. That call takes the ApiCall from SellerCommonService and the
 * ToastErrorCallback that receives the typed result. The service is created once, lazily, the
 * first time getServiceApi is read, and every method goes through it. The bidding-list methods
 * fill a HashMap, wrap it with ParamsBuilder and JsonParamsBody.fromParams, and decide key by key
 * whether a null or zero value is dropped or kept. The smaller calls hand key-value pairs to
 * pairsToParams instead.
 */
package com.torveria.duapp.modules.du_mall_common.api

import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.seller.model.ProductSellingDto
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBidManagerGrayModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerBiddingAuthModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerReduceGuideModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SpuSaleInfoDTOModel
import api.model.JsonParamsBody

object SellerCommonFacade : BaseFacadeKt() {

    /**
     * Kotlin's default lazy is synchronized, so ApiFacade builds the service at most once, even
     * when several threads touch it first; the cast narrows the returned object to
     * SellerCommonService.
     */
    private val serviceApi: Lazy<SellerCommonService> =
        lazy { ApiFacade.getDewuJavaApi(SellerCommonService::class.java) as SellerCommonService }

    @JvmStatic
    fun getOtherBiddingList(
        lastId: String?,
        tabId: Int,
        biddingTypes: List<Int>,
        filterOnMinPriceSku: Int,
        onSaleDays: Int?,
        onSaleDaysBefore: Long?,
        onSaleDaysAfter: Long?,
        benefitFilterCode: Int?,
        bidSourceFilterCode: Int?,
        callback: ToastErrorCallback<SpuSaleInfoDTOModel>
    ) {
        // Values are nullable here, so the filter arguments put below are stored even when null;
        // lastId and bidSourceFilterCode are the exceptions and are left out when absent.
        val maps = HashMap<String, Any?>()
       // A null lastId leaves the key out entirely rather than storing null.
       if (lastId != null) {
           maps["lastId"] = lastId
       }
        maps["tabId"] = tabId
        maps["biddingTypes"] = biddingTypes
        maps["filterOnMinPriceSku"] = filterOnMinPriceSku
        maps["onSaleDays"] = onSaleDays
        maps["onSaleDaysBefore"] = onSaleDaysBefore
        maps["onSaleDaysAfter"] = onSaleDaysAfter
        maps["benefitFilterCode"] = benefitFilterCode
        // Zero counts as no filter: a bidSourceFilterCode of 0 or null sends no key, while 2 sends
        // bidSourceFilterCode=2.
        if (bidSourceFilterCode != null && bidSourceFilterCode != 0) {
            maps["bidSourceFilterCode"] = bidSourceFilterCode
        }
        // The map is added to a fresh ParamsBuilder, which JsonParamsBody.fromParams then turns
        // into the body the service method takes.
        val params = ParamsBuilder.newParams().addParams(maps)
        ApiFacade.doRequest(
            getServiceApi().getOtherBiddingList(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * Reading value triggers the lazy creation on first use, and later calls get the same
     * instance; the method is public, so callers can also reach service endpoints the facade does
     * not wrap.
     */
    fun getServiceApi(): SellerCommonService = serviceApi.value

    @JvmStatic
    fun deleteBidding(
        sellerBiddingNo: String?,
        callback: ToastErrorCallback<Any>) {
        // This map takes non-null values only; with a null sellerBiddingNo it stays empty, yet the
        // request is still sent.
        val maps = HashMap<String, Any>()
        if (sellerBiddingNo != null) {
            maps["sellerBiddingNo"] = sellerBiddingNo
        }
        val params = ParamsBuilder.newParams().addParams(maps)
        ApiFacade.doRequest(
            getServiceApi().deleteBidding(JsonParamsBody.fromParams(params)),
            callback
        )
    }
    /**
     * Calls pairsToParams with no pairs, so this request is built without any caller-supplied
     * keys.
     */
    fun bidManagerGray(callback: ToastErrorCallback<SellerBidManagerGrayModel>){
        val params = pairsToParams()
        ApiFacade.doRequest(
            getServiceApi().bidManagerGray(params),
            callback
        )
    }
    /**
     * Reuses the getOtherBiddingList endpoint but sends only lastId, tabId and spuKey, with none
     * of the filter keys; a null lastId or spuKey is left out.
     */
    fun searchPaymentOrder(
        lastId: String?,
        tabId: Int,
        spuKey: String?,
        callback: ToastErrorCallback<SpuSaleInfoDTOModel>
    ) {
        val maps = HashMap<String, Any>()
        if (lastId != null) {
            maps["lastId"] = lastId
        }
        maps["tabId"] = tabId
        if (spuKey != null) {
            maps["spuKey"] = spuKey
        }
        val params: ParamsBuilder = ParamsBuilder.newParams().addParams(maps)
        ApiFacade.doRequest(
            getServiceApi().getOtherBiddingList(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun getBiddingList(
        lastId: String?,
        tabId: Int,
        spuId: Long?,
        biddingTypeList: List<Int>,
        filterOnMinPriceSku: Int,
        productSellingDto: List<ProductSellingDto>,
        onSaleDays: Int?,
        onSaleDaysBefore: Long?,
        onSaleDaysAfter: Long?,
        benefitFilterCode: Int?,
        bidSourceFilterCode: Int?,
        autoFollowStatus: Int?,
        ifFirstRefresh: Boolean? = false,
        callback: ToastErrorCallback<SpuSaleInfoDTOModel>
    ) {
        val maps = HashMap<String, Any?>()
        if (lastId != null) {
            maps["lastId"] = lastId
        }
        maps["tabId"] = tabId
        if (spuId != null) {
            maps["spuId"] = spuId
        }
        maps["biddingTypeList"] = biddingTypeList
        // An empty productSellingDto list sends no key rather than an empty array.
        if (productSellingDto.isNotEmpty()) {
            maps["productSellingDto"] = productSellingDto
        }
        maps["filterOnMinPriceSku"] = filterOnMinPriceSku
        maps["onSaleDays"] = onSaleDays
        maps["onSaleDaysBefore"] = onSaleDaysBefore
        maps["onSaleDaysAfter"] = onSaleDaysAfter
        maps["benefitFilterCode"] = benefitFilterCode
        // ifFirstRefresh defaults to false, but because it is nullable, an explicit null is stored
        // as a null value.
        maps["ifFirstRefresh"] = ifFirstRefresh
        if (bidSourceFilterCode != null && bidSourceFilterCode != 0) {
            maps["bidSourceFilterCode"] = bidSourceFilterCode
        }
        // Here only null is dropped: an autoFollowStatus of 0 is sent, unlike a
        // bidSourceFilterCode of 0 above.
        if(autoFollowStatus!=null){
            maps["autoFollowStatus"]=autoFollowStatus
        }
        // appGuideAb is sent as true on every call; no argument controls it.
        maps["appGuideAb"] = true
        val params = ParamsBuilder.newParams().addParams(maps)
        ApiFacade.doRequest(
            getServiceApi().getBiddingList(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun getReduceGuide(
        skuId: Long?,
        spuId: Long?,
        callback: ToastErrorCallback<SellerReduceGuideModel>
    ) {
        // Both ids are passed exactly as given, including null, so whether a null id produces a
        // key depends on pairsToParams.
        val params = pairsToParams(
            "skuId" to skuId,
            "spuId" to spuId
        )
        ApiFacade.doRequest(
            getServiceApi().getReduceGuide(params),
            callback
        )
    }

    fun querySellerBiddingAuth(
        spuId: Long?,
        biddingType: Int?,
        callback: ToastErrorCallback<SellerBiddingAuthModel>
    ) {
        // bizSceneCode is a fixed literal, so every call names the same scene whatever spuId and
        // biddingType hold.
        val params = pairsToParams(
            "spuId" to spuId,
            "biddingType" to biddingType,
            "bizSceneCode" to "APP_QUERY_SELLER_BIDDING_AUTH"
        )
        ApiFacade.doRequest(
            getServiceApi().querySellerBiddingAuth(params),
            callback
        )
    }

    fun receiveTask(
        taskId: String,
        callback: ToastErrorCallback<Boolean>
    ){
        // taskId is non-null, so the single parameter is always supplied.
        val params = pairsToParams(
            "taskId" to taskId
        )
       ApiFacade.doRequest(
            getServiceApi().receiveTask(params),
            callback
        )

    }

}
