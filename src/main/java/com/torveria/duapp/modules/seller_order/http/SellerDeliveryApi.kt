/*
 * Declares the Retrofit service for the seller delivery flow. Each method maps one POST path to a
 * call that takes the whole request as a JsonParamsBody body and returns an ApiCall wrapping a
 * BaseResponse of a model. Nothing here runs a request; SellerDeliveryFacade builds the body and
 * passes the returned ApiCall to its request helper. Two pairs of methods share a path:
 * queryAvailablePickUpLogisticCompany and merge/create. Retrofit parses the reply into each
 * method's declared return type, so the method chosen sets the model that the same response
 * becomes.
 */
package com.torveria.duapp.modules.seller_order.http

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointCalculateResultModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpConfirmModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointPickUpExpressModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.AppointTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.CheckMergeDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExistUnPayPickUpFreightModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.ExpressCheckResultModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsCompanyModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.LogisticsTimeModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.MergedDeliveOrderModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.NearAvailableLockerListModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.PayPickUpFreightInfoModel
import com.torveria.duapp.modules.seller_order.module.delivery.model.RecommendExpressCompanyModel

import api.model.JsonParamsBody

import retrofit2.http.Body
import retrofit2.http.POST

import reactive.ApiCall

interface SellerDeliveryApi {

    /**
     * 运费险计算
     */
    @POST("/api/v1/app/biz-aggregate/appointment/insurance/calculate")
    fun calculateInsurance(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointCalculateResultModel>>

    /*
    * 修改上门自提 改约预约时间
    * */
    @POST("/api/v1/app/biz-aggregate/appointment/modify/submit")
    fun changeReservationDetail(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<Boolean>>


    /**
     * 检测是否有待支付运费
     */
    @POST("/api/v1/app/trade-appointment-biz/appointmentPayment/checkExistUnPay")
    fun checkExistUnPayPickUpFreight(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<ExistUnPayPickUpFreightModel>>

    /**
     * 检查可合单交货列表
     */
    @POST("/api/v1/app/order-biz/appointment/query/merge/list")
    fun checkMergeDeliverOrder(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<CheckMergeDeliveOrderModel>>
    /**
     * 获取上门自提确认信息
     */
    @POST("/api/v1/app/order-biz/appointment/common/confirm")
    fun commonAppointConfirm(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointPickUpConfirmModel>>
    /**
     * 查询交货时间
     */
    @POST("/api/v1/app/trade-order-appointment-biz/product/queryDeliverTime")
    fun commonGetAppointDeliveryTime(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointTimeModel>>

    /*公共获取上门自提快递公司*/
    @POST("/api/v1/app/order-biz/appointment/queryAvailablePickUpLogisticCompany")
    fun commonGetAppointExpress(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointPickUpExpressModel>>

    /**
     * 确认合单交货
     */
    @POST("/api/v1/app/order-biz/appointment/merge/create")
    fun confirmMergeDeliverOrder(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointPickUpCreateModel>>

    /**
     * 快递单校验
     */
    @POST("/api/v1/app/biz-aggregate/expressApi/expressUseCheckByAppoint")
    fun expressUseCheckByAppoint(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<ExpressCheckResultModel>>

    /**
     * 回寄方式选择 快递 时间页
     */
    @POST("/api/v1/app/order-biz/appointment/queryAvailablePickUpLogisticCompany")
    fun getExpressAndTime(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<LogisticsCompanyModel>>

    /**
     * The facade fills this body with scene, pageNo, eaNo, lockerCompanyCode and senderAddress.
     * Lockers therefore come back one page at a time, and pageNo picks the page.
     */
    @POST("/api/v1/app/biz-aggregate/appointment/available/locker")
    fun getNearAvailableLocker(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<NearAvailableLockerListModel>>

    /**
     * 上门自提获取待支付运费详情
     */
    @POST("/api/v1/app/trade-appointment-biz/appointmentPayment/twicePaymentDetail")
    fun getPayPickUpFreightInfo(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<PayPickUpFreightInfoModel>>
    /**
     * Sits under the same modify prefix as modify/confirm and modify/submit. The facade sends only
     * eaNo and senderAddressId, so the slots returned depend on the existing appointment and the
     * sender address.
     */
    @POST("/api/v1/app/biz-aggregate/appointment/modify/queryPickupTimeList")
    fun getPickupTimeList(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<LogisticsTimeModel>>

    //推荐快递
    @POST("/api/v1/app/biz-aggregate/expressApi/recommendExpressType")
    fun getRecommendExpressCompany(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<RecommendExpressCompanyModel>>


    /*
    * 上门自提 获取改约详情
    * */
    @POST("/api/v1/app/biz-aggregate/appointment/modify/confirm")
    fun getReservationDetail(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AppointPickUpConfirmModel>>

    /**
     * 合单交货
     */
    @POST("/api/v1/app/order-biz/appointment/merge/create")
    fun mergeDeliveOrder(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<MergedDeliveOrderModel>>
}
