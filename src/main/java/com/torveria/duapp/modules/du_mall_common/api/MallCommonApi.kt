/*
 * Wraps a set of mall-side server endpoints as one Kotlin object. Each callback method turns its
 * arguments into a payload, gets the CommonService proxy from ApiFacade.getDewuJavaApi, and passes
 * the resulting call with the caller's ToastErrorCallback to ApiFacade.doRequest. Payloads take
 * one of several forms, chosen by what each service method accepts: a ParamsBuilder wrapped in
 * JsonParamsBody, a map from pairsToParams or mapToParams, plain arguments, or a JSON array
 * string. getQCList and getNearbyStoreList return their results directly instead, as a Flow and
 * from a suspend call. The object declares no mutable fields of its own, so its methods carry no
 * call-order requirement between them.
 */
package com.torveria.duapp.modules.du_mall_common.api

import api.model.JsonParamsBody
import app.router.ServiceLocator
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.torveria.duapp.common.extension.arrayMapOfNonEmpty
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.addParam
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel
import com.torveria.duapp.modules.du_mall_common.model.AppointNearestLockerModel
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.AppointStationReqModel
import com.torveria.duapp.modules.du_mall_common.model.CancelAppointmentReasonModel
import com.torveria.duapp.modules.du_mall_common.model.ConsignmentRequestModel
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModel
import com.torveria.duapp.modules.du_mall_common.model.CreateAppointOrderDTO
import com.torveria.duapp.modules.du_mall_common.model.DeliveryCancelResultModel
import com.torveria.duapp.modules.du_mall_common.model.DepositProtocolModel
import com.torveria.duapp.modules.du_mall_common.model.LinkWordModel
import com.torveria.duapp.modules.du_mall_common.model.NationalConfig
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import com.torveria.duapp.modules.du_mall_common.model.ScanExpressModel
import com.torveria.duapp.modules.du_mall_common.model.SensitiveWordVerifyModel
import com.torveria.duapp.modules.du_mall_common.model.mall.PageListModel
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.model.seller.DeliveryFeePrepaidAlertModel
import com.torveria.duapp.modules.du_mall_common.model.seller.IcePriceDialogModel
import com.torveria.duapp.modules.du_mall_common.model.seller.SellerUpcResultListModel
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreListResponse
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcQueryUpdateIdModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcUpdateIdModel
import com.torveria.duapp.modules.du_mall_common.order.model.AppointPostalStationModel
import com.torveria.duapp.modules.du_mall_common.order.model.CustomServiceModel
import com.torveria.duapp.modules.du_mall_common.order.model.OnProductSoldOutModel
import com.torveria.duapp.modules.du_mall_common.order.model.PostalStationListModel
import com.torveria.duapp.modules.du_mall_common.order.model.ScreenShotExtraInfo
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointModel
import com.torveria.duapp.modules.du_mall_common.seller.model.CanShowConfirmForceApplyResult
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckPhoto
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckResult
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckSubmitResult
import com.torveria.duapp.modules.du_mall_common.seller.model.QueryAssistanceModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerUserInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerWithDrawModel
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCListModel
import com.torveria.model.protocol.ProtocolModel
import com.torveria.model.protocol.ProtocolsModel
import kotlinx.coroutines.flow.Flow

/**
 * A Kotlin object, so all callers share one instance; the base class BaseFacadeKt is not shown
 * here.
 */
object MallCommonApi : BaseFacadeKt() {

    /** The object itself, under the name that its Kotlin callers use. */
    val instance: MallCommonApi
        get() = this

    /**
     * Sends scanStr as the only JSON field. A null scanStr is still handed to addParams, and
     * ParamsBuilder decides what reaches the server.
     */
    fun scanExpress(scanStr: String?, callback: ToastErrorCallback<ScanExpressModel>) {
        val params = ParamsBuilder.newParams()
            .addParams("scanStr", scanStr)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .scanExpress(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    // 文案
    fun getCopywiting(
        appearType: String?,
        callback: ToastErrorCallback<CopywritingModel>
    ) {
        // appearType goes through pairsToParams rather than a JsonParamsBody, because the
        // service's getCopywiting takes those params directly.
        val params = pairsToParams("appearType" to appearType)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .getCopywiting(params),
            callback
        )
    }

    /**
     * pairsToParams() with no pairs gives an empty parameter set, so clearSelected carries no
     * client values.
     */
    fun clearMergeOrderCheckedState(callback: ToastErrorCallback<Boolean>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .clearSelected(pairsToParams()),
            callback
        )
    }

    /**
     * Like clearMergeOrderCheckedState, this sends an empty pairsToParams() set and only receives
     * data.
     */
    fun configNational(callback: ToastErrorCallback<NationalConfig>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .configNational(pairsToParams()),
            callback
        )
    }

    // App卖家信息
    fun queryByUserIdForApp(callback: ToastErrorCallback<SellerUserInfoModel>) {
        // The client sends no values; the request carries an empty parameter set.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .queryByUserIdForApp(pairsToParams()),
            callback
        )
    }

    /**
     * bizSceneCode defaults to null. A caller that omits it still passes a null value through
     * addParams, next to the required spuId.
     */
    fun querySellerUpcOptimizeValid(
        spuId: Long,
        bizSceneCode: String? = null,
        callback: ToastErrorCallback<SellerUpcOptimizeValidModel>
    ) {
        val params = ParamsBuilder.newParams()
            .addParams("spuId", spuId)
            .addParams("bizSceneCode", bizSceneCode)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .querySellerUpcOptimizeValid(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * The service call takes no arguments at all, unlike checkMerchantProtocolSignForDeposit,
     * which sends an empty JSON body.
     */
    fun checkMerchantProtocolSign(callback: ToastErrorCallback<ProtocolsModel>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .checkMerchantProtocolSign(),
            callback
        )

    }

    fun checkMerchantProtocolSignForDeposit(callback: ToastErrorCallback<DepositProtocolModel>) {
        // An empty JSON body is built from a fresh ParamsBuilder because checkConsignProtocolNew
        // takes a body argument.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .checkConsignProtocolNew(JsonParamsBody.fromParams(ParamsBuilder.newParams())),
            callback
        )
    }

    /**
     * collectionType, bizType and orderList must be non-null, and companyId has no default, so
     * callers must pass it even as null. requestSource defaults to an empty string, and every
     * other optional field defaults to null.
     */
    fun appointCreate(
        collectionType: String,
        requestSource: String? = "",
        bizType: Int,
        orderList: List<CreateAppointOrderDTO>,
        senderAddressId: Long? =null,
        backAddressId: Long? =null,
        discountRatio: Int? =null,
        companyId: Long?,//物流公司id
        productCode: String? = null,
        mappingCode: String? = null,
        pickUpStartTime: String? = null,
        pickUpEndTime: String? = null,
        insuredAmount: Long? = null,//保价金额
        insuranceFee: Long? = null,
        locker: AppointNearestLockerModel? = null,//发货智能柜
        consignment: ConsignmentRequestModel? = null,//托寄物模型
        valueAddedServiceType: String? = null,
        requestStamp: String? = null,
        choosedPayType: String? = null,
        station: AppointPostalStationModel? = null,
        confirmedStamp: String? = null,
        callback: ToastErrorCallback<AppointPickUpCreateModel>
    ) {
        // Each key matches its parameter name. The nested models orderList, locker, consignment
        // and station are placed in the map as objects, and pairsToParams and the request layer
        // decide how they are serialized.
        val params = pairsToParams(
           "collectionType" to collectionType,
           "requestSource" to requestSource,
           "bizType" to bizType,
           "orderList" to orderList,
           "senderAddressId" to senderAddressId,
           "backAddressId" to backAddressId,
           "discountRatio" to discountRatio,
           "companyId" to companyId,
            "productCode" to productCode,
            "mappingCode" to mappingCode,
            "pickUpStartTime" to pickUpStartTime,
            "pickUpEndTime" to pickUpEndTime,
            "locker" to locker,
            "insuredAmount" to insuredAmount,
            "insuranceFee" to insuranceFee,
            "consignment" to consignment,
            "valueAddedServiceType" to valueAddedServiceType,
            "requestStamp" to requestStamp,
            "choosedPayType" to choosedPayType,
            "station" to station,
            "confirmedStamp" to confirmedStamp,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .commonAppointCreate(params),
            callback
        )
    }

    /**
     * type defaults to 0. The one-entry map is copied into a new ParamsBuilder and wrapped as a
     * JSON body, so calling with no type sends a type of 0.
     */
    fun checkPaymentSetting(
        type: Int = 0,
        callback: ToastErrorCallback<PaymentSettingModel>
    ) {
        val params = mapOf(
            "type" to type
        )

        val requestBody = ParamsBuilder.newParams()
            .addParams(params)
            .let {
                JsonParamsBody.fromParams(it)
            }
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .checkPaymentSetting(requestBody),
            callback
        )
    }

    /**
     * The body is built exactly as in checkPaymentSetting. Only the service call and the String
     * result type differ.
     */
    fun confirmPaymentSettingPopup(
        type: Int = 0,
        callback: ToastErrorCallback<String>
    ) {
        val params = mapOf(
            "type" to type
        )

        val requestBody = ParamsBuilder.newParams()
            .addParams(params)
            .let {
                JsonParamsBody.fromParams(it)
            }
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .confirmPaymentSettingPopup(requestBody),
            callback
        )
    }

    fun createOrderPartSuccessFloat(
        list: List<Any>? = null,
        callback: ToastErrorCallback<OnProductSoldOutModel>
    ) {
        // list defaults to null. Whether a null or empty orderList reaches the body depends on
        // arrayMapOfNonEmpty, whose result ParamsBuilder.newParams then wraps.
        val params = arrayMapOfNonEmpty(
            "orderList" to list,
        )
        val builder = ParamsBuilder.newParams(params)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .createOrderPartSuccessFloat(JsonParamsBody.fromParams(builder)),
            callback
        )
    }

    /**
     * oaNoList is nullable and is added whether or not it is null.
     */
    fun cancelReservationV2(
        oaNoList: List<String>?,
        cancelReasonCode: Int,
        callback: ToastErrorCallback<DeliveryCancelResultModel>
    ){
        val params = ParamsBuilder.newParams()
        params.addParams("oaNoList", oaNoList)
        // -1 means no cancel reason was chosen
        if (cancelReasonCode != -1) {
            params.addParams("cancelReasonCode", cancelReasonCode)
        }

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .cancelReservationV2(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * The caller supplies a ready JsonParamsBody and receives a Flow of ApiResult, so there is no
     * callback here and ApiFacade.doRequest is not used.
     */
    fun getQCList(params: JsonParamsBody): Flow<ApiResult<QCListModel>> {
        return ApiFacade.getDewuJavaApi(CommonService::class.java)
            .getQCList(params)
            .getRequestFlow()
    }

    fun getPostalStationList(
        model: AppointStationReqModel?,
        callback: ToastErrorCallback<PostalStationListModel>
    ) {
        // With a null model, the safe calls make all three values null, and the request is still
        // sent with them.
        val params = pairsToParams(
            "senderAddress" to model?.senderAddress,
            "subOrderNo" to model?.subOrderNo,
            "requestStamp" to model?.requestStamp
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .getPostalStationList(params),
            callback
        )
    }

    fun cancelToUpgradeShip(
        eaNo: String?,
        cancelReasonCode: Int,
        callback: ToastErrorCallback<AfterSaleUpgradeShipModel>
    ){
        val params = ParamsBuilder.newParams()
        // A null eaNo returns before any request is made, so the callback is never invoked in that
        // case. A non-null eaNo is always sent together with cancelReasonCode.
        eaNo?:return
        params.addParams("eaNo", eaNo)
        params.addParams("cancelReasonCode", cancelReasonCode)

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .cancelToUpgradeShip(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun getCrossBorderBuyer(
        certName: String?,
        callback: ToastErrorCallback<OcQueryUpdateIdModel>
    ) {
        // certName is put into a fresh ParamsBuilder through the addParam helper, and that helper
        // decides how a null is handled.
        val params = addParam("certName", certName, ParamsBuilder.newParams())

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .getCrossBorderBuyer(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun verifyCrossBorderBuyer(
        frontKey: String?,//正面信息
        backKey: String?,//反面信息
        certName: String?,
        areaCode: String? = null,
        callback: ToastErrorCallback<OcUpdateIdModel>
    ) {
        // frontKey, backKey and certName are always present as keys, even when null, because the
        // map is typed String to String?.
        val map = mutableMapOf<String, String?>(
            "frontKey" to frontKey,//正面信息
            "backKey" to backKey,//反面信息
            "certName" to certName
        )
        // areaCode is added only when it is neither null nor empty. For example, "" and null both
        // leave the key out, while "86" adds it.
        if (!areaCode.isNullOrEmpty()) {
            map["areaCode"] = areaCode
        }

        val params = ParamsBuilder.newParams()
        // toMap passes a read-only copy of the mutable map to addParams.
        params.addParams(map.toMap())

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .verifyCrossBorderBuyer(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * This is a suspend function that returns the ApiResult to the calling coroutine instead of
     * using a callback. skuId, lastId and pageSize are required non-null values, while the three
     * region names may be null.
     */
    suspend fun getNearbyStoreList(
        skuId: Long,
        lastId: String,
        pageSize: Int,
        provinceName: String?,
        cityName: String?,
        districtName: String?,
    ): ApiResult<NearbyStoreListResponse> {
        val params = pairsToParams(
            "skuId" to skuId,
            "lastId" to lastId,
            "pageSize" to pageSize,
            "provinceName" to provinceName,
            "cityName" to cityName,
            "districtName" to districtName,
        )
        return ApiFacade.getDewuJavaApi(CommonService::class.java)
            .getSkuStorePage(params)
            .getRequest()
    }

    /**
     * sceneType is the only parameter, and a null value is passed on to pairsToParams as is.
     */
    fun verifyGray(
        sceneType: String?,
        callback: ToastErrorCallback<Boolean>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .verifyGray(pairsToParams("sceneType" to sceneType)),
            callback
        )
    }

    /**
     * callback comes first, so callers can leave off guideType and get 1. Passing null explicitly
     * sends a null guideType instead.
     */
    fun icePriceExplain(
        callback: ToastErrorCallback<IcePriceDialogModel>,
        guideType: Int? = 1
    ) {
        val params = pairsToParams(
            "guideType" to guideType
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .icePriceExplain(params),
            callback
        )

    }

    /**
     * The service method is addFollows, and the only field sent is followUserId.
     */
    fun addFollow(
        followUserId: Long,
        callback: ToastErrorCallback<String>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .addFollows(pairsToParams("followUserId" to followUserId)),
            callback
        )
    }

    /**
     * The protocol list goes out as a JSON array string rather than as params or a JsonParamsBody.
     */
    fun signProtocol(
        list: List<ProtocolModel>,
        callback: ToastErrorCallback<String>
    ) {
        val array = JSONArray()
        // Each ProtocolModel becomes a JSONObject holding only protocolNo and version, kept in
        // list order. An empty list sends an empty JSON array.
        for (i in 0 until list.size) {
            val map = JSONObject()
            map["protocolNo"] = list[i].protocolNo
            map["version"] = list[i].version
            array.add(map)
        }
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .signProtocol(array.toString()),
            callback
        )
    }

    /**
     * Sends an empty JSON body, built the same way as in checkMerchantProtocolSignForDeposit.
     */
    fun wareHouseSignConsignProtocol(callback: ToastErrorCallback<String>) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .wareHouseSignConsignProtocol(JsonParamsBody.fromParams(ParamsBuilder.newParams())),
            callback
        )
    }

    /**
     * eaNo may be null and is passed on to pairsToParams. The result is a list of reason models.
     */
    fun getCancelAppointmentReasonList(
        eaNo: String?,
        callback: ToastErrorCallback<ArrayList<CancelAppointmentReasonModel>>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .getCancelAppointmentReasonList(
                    pairsToParams("eaNo" to eaNo)
                ),
            callback
        )
    }

    /**
     * Region codes and the station and region identifiers go out as a JSON body in a fixed key
     * order. Nulls are passed to addParams unchanged.
     */
    fun getPickupPointAreaInfo(
        provinceCode: String?,
        cityCode: String?,
        districtCode: String?,
        courierStationUniqueCode: String?,
        receiveRegionCode: String?,
        callback: ToastErrorCallback<List<PickupPointAreaInfoModel>>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .queryChildrenForBuys(
                    JsonParamsBody.fromParams(
                        ParamsBuilder.newParams()
                            .addParams("provinceCode", provinceCode)
                            .addParams("cityCode", cityCode)
                            .addParams("districtCode", districtCode)
                            .addParams("courierStationUniqueCode", courierStationUniqueCode)
                            .addParams("receiveRegionCode", receiveRegionCode)
                    )
                ),
            callback
        )
    }

    /**
     * Both spuId and upcBarCode are nullable and are forwarded as is.
     */
    fun queryUpcSellList(
        spuId: Long?,
        upcBarCode: String?,
        callback: ToastErrorCallback<SellerUpcResultListModel>
    ) {
        val params = pairsToParams("spuId" to spuId, "upcBarCode" to upcBarCode)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .queryUpcSellList(params),
            callback
        )
    }

    fun generateCustomerServiceOrder(
        subOrderNo: String?,
        info: ScreenShotExtraInfo,
        receiptType: Int,
        bizNo: String? = null,
        callback: ToastErrorCallback<CustomServiceModel>
    ) {
        // bizChannel, bizScene and impairCheckMode are fixed values sent on every call. Only
        // subOrderNo, receiptType, bizNo and the screenshot info vary with the caller.
        val params = pairsToParams(
            "bizChannel" to 5,
            "bizScene" to 900,
            "impairCheckMode" to 2,
            "subOrderNo" to subOrderNo,
            "receiptType" to receiptType,
            "bizNo" to bizNo,
            "screenShotExtraInfo" to info
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .generateCustomerServiceOrder(params),
            callback
        )
    }

    /**
     * The body is built like getPickupPointAreaInfo's, but it uses the keys province, city and
     * district in place of provinceCode, cityCode and districtCode.
     */
    fun getPickupPointList(
        province: String?,
        city: String?,
        district: String?,
        courierStationUniqueCode: String?,
        receiveRegionCode: String?,
        callback: ToastErrorCallback<List<PickupPointModel>>
    ) {
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .getSelfPickupPointList(
                    JsonParamsBody.fromParams(
                        ParamsBuilder.newParams()
                            .addParams("province", province)
                            .addParams("city", city)
                            .addParams("district", district)
                            .addParams("courierStationUniqueCode", courierStationUniqueCode)
                            .addParams("receiveRegionCode", receiveRegionCode)
                    )
                ),
            callback
        )
    }

    fun deliveryFeePrepaidAlert(
        callback: ToastErrorCallback<DeliveryFeePrepaidAlertModel>
    ) {
        // Sends an empty JSON body, because deliveryFeePrepaidAlert takes a body argument.
        val requestBody = JsonParamsBody.fromParams(
            ParamsBuilder.newParams()
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .deliveryFeePrepaidAlert(requestBody),
            callback
        )
    }

    fun sendCaptcha(
        mobile: String,
        areaCode: String,
        captchaToken: String,
        callback: ToastErrorCallback<String>
    ) {
        // The second argument is the fixed string "1" on every call. The service takes areaCode
        // last, while this method takes it second, so the order must be kept straight when
        // editing.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .sendCaptcha(mobile, "1", captchaToken, areaCode),
            callback
        )
    }

    fun identityVerify(
        accessToken: String,
        verifyType: String,
        verifyValue: String,
        callback: ToastErrorCallback<String>
    ) {
        // All three values are required non-null strings. The map order differs from the parameter
        // order but is otherwise the same data.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .identityVerify(
                    pairsToParams(
                        "verifyType" to verifyType,
                        "verifyValue" to verifyValue,
                        "accessToken" to accessToken
                    )
                ),
            callback
        )
    }

    fun accountWithdrawVerify(
        sceneType: String?,
        payAmount: Long?,
        callback: ToastErrorCallback<SellerWithDrawModel>,
    ) {
        // sceneType and payAmount may both be null and are passed to pairsToParams as they are.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .accountWithdrawVerify(
                    pairsToParams(
                        "sceneType" to sceneType,
                        "payAmount" to payAmount
                    )
                ),
            callback
        )
    }

    fun shortLinkConvert2Word(
        link: String,
        spuId: Long,
        callback: ToastErrorCallback<LinkWordModel>
    ) {
        // userId is not a parameter. It is read from the account service when this method runs and
        // is sent with link and spuId.
        val params = mapOf(
            "link" to link,
            "spuId" to spuId,
            "userId" to ServiceLocator.getAccountService().getUserId()
        )
        val requestBody = ParamsBuilder.newParams()
            .addParams(params)
            .let {
                JsonParamsBody.fromParams(it)
            }
        ServiceLocator.getAccountService().getUserId()
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .shortLinkConvert2Word(requestBody),
            callback
        )
    }

    fun sensitiveWordVerify(
        dataId: String,
        bizScene: String,
        content: String,
        source: String,
        punishAction: Int,
        callback: ToastErrorCallback<SensitiveWordVerifyModel>
    ) {
        // All five values are non-null, so each is sent with a real value.
        val params = pairsToParams(
            "dataId" to dataId,
            "bizScene" to bizScene,
            "content" to content,
            "source" to source,
            "punishAction" to punishAction,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .sensitiveWordVerify(params),
            callback
        )
    }


    fun generateId(
        spuId: Long?,
        callback: ToastErrorCallback<String>
    ) {
        // spuId is nullable and is forwarded to pairsToParams as is.
        val params = pairsToParams(
            "spuId" to spuId
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .generateId(params),
            callback
        )
    }

    fun submitQuestionDetail(
        pageList: MutableList<PageListModel>,
        collectData: String?,
        id: Long,
        title: String?,
        version: Int,
        extraData: Map<String, String>?,
        callback: ToastErrorCallback<String>
    ) {
        // Null collectData and title are replaced by empty strings so the map can be typed String
        // to Any. For example, title null sends "".
        val map = mutableMapOf<String, Any>(
            "pageList" to pageList,
            "collectData" to (collectData ?: ""),
            "id" to id,
            "title" to (title ?: ""),
            "version" to version,
        ).apply {
            // extraData is added only when non-null, so a null extraData leaves the key out
            // entirely rather than sending null.
            extraData?.let {
                this["extraData"] = extraData
            }
        }
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .submitQuestionDetail(map.mapToParams()),
            callback
        )
    }

    fun updateAddressUsername(
        addressId: Long,
        username: String,
        nickname: String,
        callback: ToastErrorCallback<Unit>
    ) {
        // The second argument is the fixed value 12 on every call. The other values go to the
        // service as plain arguments, not as a params map.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .updateAddressUsername(addressId, 12, username, nickname),
            callback
        )
    }

    fun preCheckSubmit(
        bizType: String?,
        skuId: Long?,
        preCheckScene: String? = null,
        bizNo: String?,
        photoList: MutableList<PreCheckPhoto>,
        callback: ToastErrorCallback<PreCheckSubmitResult>
    ) {
        // preCheckScene defaults to null. photoList is sent as the list object itself, and
        // pairsToParams and the request layer decide how it is serialized.
        val params = pairsToParams(
            "bizType" to bizType,
            "preCheckScene" to preCheckScene,
            "skuId" to skuId,
            "bizNo" to bizNo,
            "photoList" to photoList,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .preCheckSubmit(params),
            callback
        )
    }

    fun preCheckResult(
        spuId: Long?,
        skuId: Long?,
        requestId: String? = null,
        callback: ToastErrorCallback<PreCheckResult>
    ) {
        // The service call is photoConfirmResult. requestId defaults to null and is still included
        // as a key.
        val params = pairsToParams(
            "spuId" to spuId,
            "skuId" to skuId,
            "requestId" to requestId,
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .photoConfirmResult(params),
            callback
        )
    }

    fun queryAssistance(
        skuId: Long?,
        bizType: String?,
        preCheckScene: String? = null,
        callback: ToastErrorCallback<QueryAssistanceModel>
    ) {
        // preCheckScene defaults to null. All three values are forwarded without checks.
        val params = pairsToParams(
            "bizType" to bizType,
            "preCheckScene" to preCheckScene,
            "skuId" to skuId
        )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .queryAssistance(params),
            callback
        )
    }

    fun canShowConfirmForceApply(
        subOrderNoList: List<String>?,
        callback: ToastErrorCallback<CanShowConfirmForceApplyResult>
    ) {
        // subOrderNoList is added even when null, and it is sent as a JSON body.
        val params = ParamsBuilder.newParams()
        params.addParams("subOrderNoList", subOrderNoList)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonService::class.java)
                .canShowConfirmForceApply(JsonParamsBody.fromParams(params)),
            callback
        )
    }
}
