/*
 * Turns typed arguments from the seller delivery screens into request bodies and sends them
 * through SellerDeliveryApi. Each method builds its parameters in one of two ways: with
 * pairsToParams, whose result goes straight into the API call, or with ParamsBuilder, which
 * JsonParamsBody.fromParams then wraps. It then hands the ApiCall together with the caller's
 * ToastErrorCallback to ApiFacade.doRequest. Results reach the caller only through that callback.
 * No method returns a value, and the only state kept is the lazily created API proxy that all
 * methods share.
 */
package com.torveria.duapp.modules.seller_order.http

import api.model.JsonParamsBody
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.modules.du_mall_common.api.BaseFacadeKt
import com.torveria.duapp.modules.du_mall_common.model.AppointAddressModel
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.AppointRefundConfirmModel
import com.torveria.duapp.modules.du_mall_common.model.ConsignmentRequestModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointCalculateResultModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExistUnPayPickUpFreightModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExpressCheckResultModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompanyModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.MergedDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.NearAvailableLockerListModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.PayPickUpFreightInfoModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.RecommendExpressCompanyModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.SelectedStationModel

/**
 * A Kotlin object, so every caller shares this single instance and the one proxy it holds.
 */
object SellerDeliveryFacade : BaseFacadeKt() {
    /**
     * The proxy is created on first access, not when the object loads. Kotlin's default lazy mode
     * is synchronized, so concurrent first calls still get the same instance.
     */
    private val sellerDeliveryApi: SellerDeliveryApi by lazy {
        ApiFacade.getDewuJavaApi(SellerDeliveryApi::class.java)
    }

    /*上门自提确认*/
    fun appointConfirm(
        bizType: Int,
        orderNoList: List<String>,
        senderAddressId: Long? = null,
        companyId: Long?,
        productCode: String? = null,
        collectionType: String? = null,
        requestSource: String? = "",
        callback: ToastErrorCallback<AppointPickUpConfirmModel>,
        pickUpStartTime: String? = null,
        pickUpEndTime: String? = null,
        backAddressId: Long? = null,
        insuredAmount: Long? = 0,
        changeCompany: Boolean = false,
        consignment: ConsignmentRequestModel? = null,
        valueAddedServiceType: String? = null,
        selectedStationInfo: SelectedStationModel? = null
    ) {
        // Every argument goes into the map, the nullable ones included. requestSource and
        // insuredAmount have non-null defaults, so their keys carry a value unless the caller
        // passes null. Parameters after callback all have defaults, so callers who set any of them
        // must name them.
        val maps = pairsToParams(
            "bizType" to bizType,
            "orderNoList" to orderNoList,
            "senderAddressId" to senderAddressId,
            "companyId" to companyId,
            "productCode" to productCode,
            "pickUpStartTime" to pickUpStartTime,
            "pickUpEndTime" to pickUpEndTime,
            "backAddressId" to backAddressId,
            "insuredAmount" to insuredAmount,
            "changeCompany" to changeCompany,
            "collectionType" to collectionType,
            "requestSource" to requestSource,
            "consignment" to consignment,
            "valueAddedServiceType" to valueAddedServiceType,
            "selectedStationInfo" to selectedStationInfo

        )
        // The reply is parsed as AppointPickUpConfirmModel, the same model getReservationDetail
        // uses, so one confirm model covers both a new appointment and a rescheduled one.
        ApiFacade.doRequest(sellerDeliveryApi.commonAppointConfirm(maps), callback)
    }


    //运费险计算
    fun calculateInsurance(
        insuredAmount: Long,
        companyId: Long?,
        bizType: Int?,
        supportFreeOrderNoList: List<String>?,
        callback: ToastErrorCallback<AppointCalculateResultModel>
    ) {
        // Each addParams returns the builder, so the chain yields one params object with four
        // keys. That object is wrapped once, on the next line.
        val maps =
            ParamsBuilder.newParams().addParams("insuredAmount", insuredAmount)
                .addParams("companyId", companyId).addParams("bizType", bizType)
                .addParams("supportFreeOrderNoList", supportFreeOrderNoList)
        ApiFacade.doRequest(sellerDeliveryApi.calculateInsurance(JsonParamsBody.fromParams(maps)), callback)
    }


    /**
     * Sends exactly the keys getReservationDetail sends, but to modify/submit instead of
     * modify/confirm. The reply is only a Boolean, so the appointment details are not returned
     * here.
     */
    fun changeReservationDetail(
        eaNo:String?,
        senderAddressId:Long?,
        pickUpStartTime:String?,
        pickUpEndTime:String?,
        callback: ToastErrorCallback<Boolean>
    ) {
        val maps = ParamsBuilder.newParams()
        maps.addParams("eaNo",eaNo)
        maps.addParams("senderAddressId",senderAddressId)
        maps.addParams("pickUpStartTime", pickUpStartTime)
        maps.addParams("pickUpEndTime", pickUpEndTime)
        ApiFacade.doRequest(sellerDeliveryApi.changeReservationDetail(JsonParamsBody.fromParams(maps)), callback)
    }

    /*是否存在待支付运费*/
    fun checkExistUnPayPickUpFreight(
        appointmentType: Int?,
        callback: ToastErrorCallback<ExistUnPayPickUpFreightModel>
    ) {
        // The body has a single key. appointmentType is passed to pairsToParams as given, even
        // when it is null.
        val maps = pairsToParams("appointmentType" to appointmentType)
        ApiFacade.doRequest(sellerDeliveryApi.checkExistUnPayPickUpFreight(maps), callback)
    }

    /*检查可合单交货列表*/
    fun checkMergeDeliveOrder(
        bizType: Int?,
        orderNoList: List<String>?,
        mergeSource: String?,
        callback: ToastErrorCallback<CheckMergeDeliveOrderModel>
    ) {

        // Unlike the checkMergeDeliverOrder overload below, mergeSource comes from the caller here
        // and no pickup fields are sent. Both methods post to the same merge/list path and parse
        // the same model.
        val maps = pairsToParams(
            "bizType" to bizType,
            "orderNoList" to orderNoList,
            "mergeSource" to mergeSource,
        )

        ApiFacade.doRequest(sellerDeliveryApi.checkMergeDeliverOrder(maps), callback)
    }


    /**
     * 检查合单交货列表
     * @param orderNoList List<String> 订单号列表
     * @param bizType Int 交易方式
     * @param senderAddressId Long? 寄件人地址id
     * @param companyId Long? 快递公司id
     * @param productCode String? 产品编码
     * @param pickUpStartTime String? 取件开始时间
     * @param pickUpEndTime String? 取件结束时间
     */
    fun checkMergeDeliverOrder(
        orderNoList: List<String>?,
        bizType: Int,
        senderAddressId: Long? = null,
        companyId: Long?,
        productCode: String? = null,
        pickUpStartTime: String? = null,
        pickUpEndTime: String? = null,
        collectionType: String? = null,
        callback: ToastErrorCallback<CheckMergeDeliveOrderModel>
    ) {
        // mergeSource is fixed to appoint_confirm instead of coming from the caller. The sender
        // address, company, product and pickup window go along with the order numbers. This method
        // differs from checkMergeDeliveOrder by one letter of its name, so picking the wrong one
        // sends a different body.
        val maps = pairsToParams(
            "orderNoList" to orderNoList,
            "mergeSource" to "appoint_confirm",
            "bizType" to bizType,
            "senderAddressId" to senderAddressId,
            "companyId" to companyId,
            "productCode" to productCode,
            "pickUpStartTime" to pickUpStartTime,
            "pickUpEndTime" to pickUpEndTime,
            "collectionType" to collectionType
        )
        ApiFacade.doRequest(sellerDeliveryApi.checkMergeDeliverOrder(maps), callback)
    }

    /**
     * 确认合单交货
     * @param orderNoList List<String> 订单号列表
     * @param bizType Int 交易方式
     * @param senderAddressId Long? 寄件人地址id
     * @param companyId Long? 快递公司id
     * @param productCode String? 产品编码
     * @param pickUpStartTime String? 取件开始时间
     * @param pickUpEndTime String? 取件结束时间
     */
    fun confirmMergeDeliverOrder(
        eaNo: String?,
        orderNoList: List<String>?,
        bizType: Int,
        senderAddressId: Long? = null,
        companyId: Long?,
        productCode: String? = null,
        pickUpStartTime: String? = null,
        pickUpEndTime: String? = null,
        callback: ToastErrorCallback<AppointPickUpCreateModel>
    ) {
        // Uses the keys of the checkMergeDeliverOrder overload above, adds eaNo, drops
        // collectionType and keeps the same fixed mergeSource. It posts to merge/create, the path
        // mergeDeliveOrder also uses, but the reply is read as AppointPickUpCreateModel.
        val maps = pairsToParams(
            "eaNo" to eaNo,
            "orderNoList" to orderNoList,
            "mergeSource" to "appoint_confirm",
            "bizType" to bizType,
            "senderAddressId" to senderAddressId,
            "companyId" to companyId,
            "productCode" to productCode,
            "pickUpStartTime" to pickUpStartTime,
            "pickUpEndTime" to pickUpEndTime
        )
        ApiFacade.doRequest(sellerDeliveryApi.confirmMergeDeliverOrder(maps), callback)
    }

    /**
     * 快递单校验
     */
    fun expressUseCheckByAppoint(
        expressNo: String?,
        expressType: String?,
        scenes: String?,
        subOrderNos: List<String>?,
        callback: ToastErrorCallback<ExpressCheckResultModel>
    ) {

        // subOrderNos goes in as one list value under a single key, not as one entry per order.
        val maps =
            ParamsBuilder.newParams().addParams("expressNo", expressNo)
                .addParams("expressType", expressType).addParams("scenes", scenes)
                .addParams("subOrderNos", subOrderNos)
        ApiFacade.doRequest(sellerDeliveryApi.expressUseCheckByAppoint(JsonParamsBody.fromParams(maps)), callback)
    }

    /**
     * 回寄方式选择 快递 时间页
     * @param bizType Int 交易方式
     */
    fun getExpressAndTime(
        bizType: Int?,
        orderNoList: List<String>?,
        senderAddressId: Long?,
        pickUpStartTime: String?,
        requestSource: String?,
        refundConfirm: AppointRefundConfirmModel?,
        consignment: ConsignmentRequestModel? = null,
        callback: ToastErrorCallback<LogisticsCompanyModel>
    ) {
        // refundConfirm and consignment are whole model objects placed into the map as values. The
        // path is shared with commonGetAppointExpress, but here the reply is read as
        // LogisticsCompanyModel.
        val maps = pairsToParams(
            "bizType" to bizType,
            "orderNoList" to orderNoList,
            "senderAddressId" to senderAddressId,
            "pickUpStartTime" to pickUpStartTime,
            "requestSource" to requestSource,
            "refundConfirm" to refundConfirm,
            "consignment" to consignment
        )
        ApiFacade.doRequest(sellerDeliveryApi.getExpressAndTime(maps), callback)
    }

    fun getNearAvailableLocker(
        scene: Int,
        pageNo: Int,
        eaNo: String?,
        lockerCompanyCode: String?,
        senderAddress: AppointAddressModel?,
        callback: ToastErrorCallback<NearAvailableLockerListModel>
    ) {
        // scene and pageNo are non-null Ints, so they are always present. eaNo, lockerCompanyCode
        // and senderAddress may be null.
        val maps = pairsToParams(
            "scene" to scene,
            "pageNo" to pageNo,
            "eaNo" to eaNo,
            "lockerCompanyCode" to lockerCompanyCode,
            "senderAddress" to senderAddress
        )
        ApiFacade.doRequest(sellerDeliveryApi.getNearAvailableLocker(maps), callback)
    }

    /*上门自提获取待支付运费*/
    fun getPayPickUpFreightInfo(
        type: Int,
        callback: ToastErrorCallback<PayPickUpFreightInfoModel>
    ) {
        // The type key is sent only when type is 5. For any other value the body is built from no
        // pairs, so the value never reaches the server. For example, type 3 and type 0 produce
        // identical requests.
        if (type == 5) {
            val maps = pairsToParams("type" to type)
            ApiFacade.doRequest(sellerDeliveryApi.getPayPickUpFreightInfo(maps), callback)
        } else {
            ApiFacade.doRequest(sellerDeliveryApi.getPayPickUpFreightInfo(pairsToParams()), callback)
        }
    }

    /*获取取件时间*/
    fun getPickupTimeList(
        eaNo:String?,
        senderAddressId:Long?,
        callback: ToastErrorCallback<LogisticsTimeModel>
    ) {
        // Uses the same eaNo and senderAddressId that getReservationDetail sends, but without the
        // pickup time window.
        val maps = pairsToParams("eaNo" to eaNo,"senderAddressId" to senderAddressId)
        ApiFacade.doRequest(sellerDeliveryApi.getPickupTimeList(maps), callback)
    }

    fun getRecommendExpressCompany(
        subOrderNoList:List<String>?,
        expressNo:String?,
        callback: ToastErrorCallback<RecommendExpressCompanyModel>
    ) {
        // The recommendation request carries only the sub-order numbers and the express number.
        // Either may be null.
        val maps = pairsToParams("subOrderNoList" to subOrderNoList,"expressNo" to expressNo)
        ApiFacade.doRequest(sellerDeliveryApi.getRecommendExpressCompany(maps), callback)
    }

    /*
    * 上门自提 改约信息获取
    * */
    fun getReservationDetail(
        eaNo:String?,
        senderAddressId:Long?,
        pickUpStartTime:String?,
        pickUpEndTime:String?,
        callback: ToastErrorCallback<AppointPickUpConfirmModel>
    ) {
        // Built step by step on one ParamsBuilder, with the same four keys and order as
        // changeReservationDetail. This keeps the details fetched here and the later submit in
        // step.
        val maps = ParamsBuilder.newParams()
        maps.addParams("eaNo",eaNo)
        maps.addParams("senderAddressId",senderAddressId)
        maps.addParams("pickUpStartTime", pickUpStartTime)
        maps.addParams("pickUpEndTime", pickUpEndTime)
        ApiFacade.doRequest(sellerDeliveryApi.getReservationDetail(JsonParamsBody.fromParams(maps)), callback)
    }
    /**
     * 合单交货
     */
    fun mergeDeliveOrder(
        orderNoList: List<String>?,
        eaNo: String?,
        bizType: Int?,
        callback: ToastErrorCallback<MergedDeliveOrderModel>
    ) {

        // Sends three keys to merge/create, without the mergeSource or pickup fields that
        // confirmMergeDeliverOrder sends. The reply is read as MergedDeliveOrderModel.
        val maps = pairsToParams(
            "orderNoList" to orderNoList, "eaNo" to eaNo, "bizType" to bizType
        )
        // Like every method here, the outcome, success or error, reaches the caller only through
        // the callback given to doRequest.
        ApiFacade.doRequest(sellerDeliveryApi.mergeDeliveOrder(maps), callback)
    }

}
