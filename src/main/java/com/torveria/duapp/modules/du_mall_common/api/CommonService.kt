/*
 * Declares the Retrofit endpoints shared across mall features. These cover risk text checks,
 * payment and withdrawal settings, logistics appointments and their cancellation, merchant and
 * warehouse protocol signing, pickup points, cross-border buyer verification, and several lookups
 * for seller and buyer pages. Most methods POST a JsonParamsBody that Retrofit serializes as the
 * request body. Three methods (signProtocol, updateAddressUsername, sendCaptcha) send form fields
 * instead, and checkMerchantProtocolSign is a GET with no parameters. Every method returns an
 * ApiCall wrapping BaseResponse<T>, where T is the model that endpoint answers with. The methods
 * share no state and each can be called on its own.
 */
package com.torveria.duapp.modules.du_mall_common.api

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.AfterSaleUpgradeShipModel
import com.torveria.duapp.modules.du_mall_common.model.AppointPickUpCreateModel
import com.torveria.duapp.modules.du_mall_common.model.CancelAppointmentReasonModel
import com.torveria.duapp.modules.du_mall_common.model.CopywritingModel
import com.torveria.duapp.modules.du_mall_common.model.DeliveryCancelResultModel
import com.torveria.duapp.modules.du_mall_common.model.DepositProtocolModel
import com.torveria.duapp.modules.du_mall_common.model.LinkWordModel
import com.torveria.duapp.modules.du_mall_common.model.NationalConfig
import com.torveria.duapp.modules.du_mall_common.model.PaymentSettingModel
import com.torveria.duapp.modules.du_mall_common.model.ScanExpressModel
import com.torveria.duapp.modules.du_mall_common.model.SensitiveWordVerifyModel
import com.torveria.duapp.modules.du_mall_common.model.mall.SellerUpcOptimizeValidModel
import com.torveria.duapp.modules.du_mall_common.model.seller.DeliveryFeePrepaidAlertModel
import com.torveria.duapp.modules.du_mall_common.model.seller.IcePriceDialogModel
import com.torveria.duapp.modules.du_mall_common.model.seller.SellerUpcResultListModel
import com.torveria.duapp.modules.du_mall_common.nearby_store.model.NearbyStoreListResponse
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcQueryUpdateIdModel
import com.torveria.duapp.modules.du_mall_common.order.dialog.oversea_authentication.model.OcUpdateIdModel
import com.torveria.duapp.modules.du_mall_common.order.model.CustomServiceModel
import com.torveria.duapp.modules.du_mall_common.order.model.OnProductSoldOutModel
import com.torveria.duapp.modules.du_mall_common.order.model.PostalStationListModel
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointAreaInfoModel
import com.torveria.duapp.modules.du_mall_common.pickup.model.PickupPointModel
import com.torveria.duapp.modules.du_mall_common.seller.model.CanShowConfirmForceApplyResult
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckResult
import com.torveria.duapp.modules.du_mall_common.seller.model.PreCheckSubmitResult
import com.torveria.duapp.modules.du_mall_common.seller.model.QueryAssistanceModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerUserInfoModel
import com.torveria.duapp.modules.du_mall_common.seller.model.SellerWithDrawModel
import com.torveria.duapp.modules.du_mall_common.widget.qianchuan.model.QCListModel
import com.torveria.model.protocol.ProtocolsModel
import api.model.JsonParamsBody
import network.ApiCall

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries. Most paths sit under /api/v1/app, but addFollows
 * and shortLinkConvert2Word use other roots on the same host.
 */
interface CommonService {

    /**
     * 敏感词检测
     */
    @POST("/api/v1/app/risktextcheck/risk/check/text/sync/by-punish")
    fun sensitiveWordVerify(@Body body: JsonParamsBody?): ApiCall<BaseResponse<SensitiveWordVerifyModel>>


    /**
     * 是否开通小额免密支付
     */
    @POST("/api/v1/app/finance-data-gateway/personal/queryTipsInfo")
    fun checkPaymentSetting(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<PaymentSettingModel>>

    /**
     * 不交押金改售 获取履约告知
     */
    @POST("/api/v1/app/collection/upgrade/logistics")
    fun cancelToUpgradeShip(@Body body: JsonParamsBody): ApiCall<BaseResponse<AfterSaleUpgradeShipModel>>


    /**
     * 判断是否要提示履约上传
     */
    @POST("/api/v1/app/order-interfaces/order/deliver/scan/express/no")
    fun scanExpress(@Body body: JsonParamsBody): ApiCall<BaseResponse<ScanExpressModel>>

    /**
     * A GET with no query parameters and no body, so the method takes no arguments; the answer is
     * read as a ProtocolsModel inside the BaseResponse envelope.
     */
    @GET("/api/v1/app/merchant/ice/merchant/checkMerchantProtocolSign")
    fun checkMerchantProtocolSign():ApiCall<BaseResponse<ProtocolsModel>>

    /**
     * Form-encoded POST: protocolList goes out as one string field, so a caller holding several
     * protocols must serialize them into a single string first; when protocolList is null Retrofit
     * leaves the field out of the form, and the payload that comes back is a plain String.
     */
    @FormUrlEncoded
    @POST("/api/v1/app/merchant/ice/merchant/signProtocol")
    fun signProtocol(
        @Field("protocolList") protocolList: String?
    ): ApiCall<BaseResponse<String>>

    /**
     * Unlike the merchant protocol calls just above, this one posts a JSON body, and its path
     * carries an extra merchant-biz/v1 segment; the payload is only a String.
     */
    @POST("/api/v1/app/merchant-biz/v1/ice/merchant/confirmPaymentSettingPopup")
    fun confirmPaymentSettingPopup(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<String>>

    /**
     * 查询预约物流可以寄售的邮局网点列表
     * api/v1/app/biz-aggregate/appointment/available/station
     */
    @POST("/api/v1/app/biz-aggregate/appointment/available/station")
    fun getPostalStationList(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<PostalStationListModel>>


    /**
     * 添加关注联系人
     * sns-user-biz/v1/user/add-follow
     */
    @POST("/sns-user-biz/v1/user/add-follow")
    fun addFollows(
        @Body body: JsonParamsBody?
    ): ApiCall<BaseResponse<String>>

    /**
     * 短链转口令
     */
    @POST("/hacking-growth-app/v1/common/fission/share-keyword")
    fun shortLinkConvert2Word(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<LinkWordModel>>

    /**
     * 预占列表
     */
    @POST("/api/v1/app/inventory/sale/queryUpcSellList")
    fun queryUpcSellList(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerUpcResultListModel>>

    /**
     * 商品信息确认能否框优化
     */
    @POST("/api/v1/app/newbidding/seller/productConfirm")
    fun querySellerUpcOptimizeValid(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerUpcOptimizeValidModel>>

    /**
     * 统一预约接口
     */
    @POST("/api/v1/app/order-biz/appointment/common/create")
    fun commonAppointCreate(@Body body: JsonParamsBody): ApiCall<BaseResponse<AppointPickUpCreateModel>>

    /**
     * 寄售定金承接用户的寄售协议签署情况
     * api/v1/app/deposit-biz/js/agreement/checkWarehouseServiceAgreement
     */
    @POST("/api/v1/app/deposit-biz/js/agreement/checkWarehouseServiceAgreement")
    fun checkConsignProtocolNew(@Body body: JsonParamsBody?): ApiCall<BaseResponse<DepositProtocolModel>>

    /**
     * 寄售定金承接用户的寄售协议签署提交
     */
    @POST("/api/v1/app/deposit-biz/js/agreement/signWarehouseServiceAgreement")
    fun wareHouseSignConsignProtocol(@Body body: JsonParamsBody?): ApiCall<BaseResponse<String>>

    /**
     * 定金加价释义
     */
    @POST("/api/v1/app/newbidding/seller/guide-price/rule")
    fun icePriceExplain(@Body body: JsonParamsBody?): ApiCall<BaseResponse<IcePriceDialogModel>>


    /**
     * 真人认证
     */
    @POST("/api/v1/app/user-center/user/identity/verifyForApp")
    fun identityVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 修改用户地址姓名
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/editAddress")
    fun updateAddressUsername(
        @Field("userAddressId") userAddressId: Long,
        @Field("typeId") typeId: Int,
        @Field("name") name: String,
        @Field("sign") sign: String,
    ): ApiCall<BaseResponse<Unit>>

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("/api/v1/app/user/ice/user/sendCaptcha")
    fun sendCaptcha(
        @Field("typeId") typeId: String,
        @Field("riskTypeId") riskTypeId: String,
        @Field("mobile") mobile: String,
        @Field("accessToken") accessToken: String,
    ): ApiCall<BaseResponse<String>>

    /**
     * 获取交易地址省市区
     */
    @POST("/api/v1/app/intl-fulfillment-eps-dw/intl/fulfillment/eps/dw/address/library/queryChildrenForBuys")
    fun queryChildrenForBuys(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<List<PickupPointAreaInfoModel>>>

    /**
     * 获取自提点列表
     */
    @POST("/api/v1/app/intl-fulfillment-eps-dw/intl/fulfillment/eps/dw/self/pickup/point/list")
    fun getSelfPickupPointList(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<List<PickupPointModel>>>

    /**
     * 获取文案
     */
    @POST("/api/v1/app/order-interfaces/order/copywriting/detail")
    fun getCopywiting(@Body body: JsonParamsBody): ApiCall<BaseResponse<CopywritingModel>>


    /**
     * 生成id图片接口
     */
    @POST("/api/v1/app/newbidding/seller/generateId")
    fun generateId(@Body requestBody: JsonParamsBody?): ApiCall<BaseResponse<String>>

    /**
     * 用户信息查询
     */
    @POST("/api/v1/app/biz-aggregate/userSearch-biz/userApi/queryByUserIdForApp")
    fun queryByUserIdForApp(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerUserInfoModel>>

    /**
     * 寄售定金校验是否要提交拍照预检
     * /api/v1/app/biz-aggregate/deposit-biz/takePhoto/preCheck/submit
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/takePhoto/preCheck/submit")
    fun preCheckSubmit(@Body requestBody: JsonParamsBody?): ApiCall<BaseResponse<PreCheckSubmitResult>>

    /**
     *
     * 寄售定金交付打电话时 需要给客服拍照预检信息
     * /api/v1/app/biz-aggregate/deposit-biz/takePhoto/preCheck/queryAssistance
     */
    @POST("/api/v1/app/biz-aggregate/deposit-biz/takePhoto/preCheck/queryAssistance")
    fun queryAssistance(@Body requestBody: JsonParamsBody?): ApiCall<BaseResponse<QueryAssistanceModel>>

    /**
     * 提交openId与用户ID绑定的二次确认结果。
     */
    @POST("/api/v1/app/newbidding/seller/photoConfirmResult")
    fun photoConfirmResult(@Body requestBody: JsonParamsBody?): ApiCall<BaseResponse<PreCheckResult>>

    /**
     * 客服订单创建
     */
    @POST("/api/v1/app/biz-aggregate/bizImpairEventApi/reportBizImpairEvent")
    fun generateCustomerServiceOrder(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<CustomServiceModel>>

    /**T+0提现
     *api/v1/app/finance-accprod/app/account/withdraw/verifyGray
     */
    @POST("/api/v1/app/finance-accprod/app/account/withdraw/verifyGray")
    fun verifyGray(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * Posts to the withdraw doVerify endpoint next to verifyGray, which uses the same path base;
     * where verifyGray yields a Boolean, this call yields a SellerWithDrawModel.
     */
    @POST("/api/v1/app/finance-accprod/app/account/withdraw/doVerify")
    fun accountWithdrawVerify(@Body body: JsonParamsBody): ApiCall<BaseResponse<SellerWithDrawModel>>

    /**
     * Reads the deposit-biz national config endpoint into a NationalConfig model.
     */
    @POST("/api/v1/app/deposit-biz/js/config/national")
    fun configNational(@Body body: JsonParamsBody): ApiCall<BaseResponse<NationalConfig>>

    /**
     * The response is modelled as OnProductSoldOutModel, so the partial-success float returned on
     * order creation is read through that model's fields.
     */
    @POST("/api/v1/app/order-biz/buyer/createOrderPartSuccessFloat")
    fun createOrderPartSuccessFloat(@Body body: JsonParamsBody): ApiCall<BaseResponse<OnProductSoldOutModel>>

    /**
     * The Kotlin name clearSelected maps to the batchRemoveCartsSelected endpoint; the payload is
     * only a Boolean inside BaseResponse.
     */
    @POST("/api/v1/app/biz-aggregate/cartsManageUnitApi/batchRemoveCartsSelected")
    fun clearSelected(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * The body parameter is nullable here; the merchant ability info endpoint answers with a
     * DeliveryFeePrepaidAlertModel.
     */
    @POST("/api/v1/app/merchant-svc/app/ability/info")
    fun deliveryFeePrepaidAlert(@Body body: JsonParamsBody?): ApiCall<BaseResponse<DeliveryFeePrepaidAlertModel>>

    /**
     * Reads cross-border buyer data into OcQueryUpdateIdModel; its path has an app segment after
     * verify that the matching verifyCrossBorderBuyer path lacks.
     */
    @POST("/api/v1/app/user_info/verify/app/getCrossBorderBuyer")
    fun getCrossBorderBuyer(@Body body: JsonParamsBody): ApiCall<BaseResponse<OcQueryUpdateIdModel>>

    /**
     * Submits the cross-border buyer verification and returns an OcUpdateIdModel; its path is
     * verify/verifyCrossBorderBuyer with no app segment.
     */
    @POST("/api/v1/app/user_info/verify/verifyCrossBorderBuyer")
    fun verifyCrossBorderBuyer(@Body body: JsonParamsBody): ApiCall<BaseResponse<OcUpdateIdModel>>

    /**
     * Declared as ArrayList rather than List, so the reasons arrive in a mutable list that the
     * caller can modify directly.
     */
    @POST("/api/v1/app/biz-aggregate/appointment/cancel/reason/list")
    fun getCancelAppointmentReasonList(@Body body: JsonParamsBody): ApiCall<BaseResponse<ArrayList<CancelAppointmentReasonModel>>>

    /**
     * The cancel call lives under order-interfaces, while the reason list above comes from
     * biz-aggregate; the result is a DeliveryCancelResultModel.
     */
    @POST("/api/v1/app/order-interfaces/appointment/cancel")
    fun cancelReservationV2(@Body body: JsonParamsBody): ApiCall<BaseResponse<DeliveryCancelResultModel>>

    /**
     * Posts to the general mix feed endpoint and parses the page as a QCListModel.
     */
    @POST("/api/v1/app/index/ice/flow/general-mix-feed")
    fun getQCList(@Body body: JsonParamsBody): ApiCall<BaseResponse<QCListModel>>

    /**
     * Returns a CanShowConfirmForceApplyResult from the forceForAppLocalApi endpoint.
     */
    @POST("/api/v1/app/biz-aggregate/forceForAppLocalApi/canShowConfirmForceApply")
    fun canShowConfirmForceApply(@Body body: JsonParamsBody): ApiCall<BaseResponse<CanShowConfirmForceApplyResult>>

    /**
     * 提交问卷
     */
    @POST("/api/v1/app/dnps/v1/questionnaire/submit-app")
    fun submitQuestionDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Requests one page from the sku-store-page endpoint; the result type is
     * NearbyStoreListResponse rather than one of the Model classes used elsewhere.
     */
    @POST("/api/v1/app/commodity-foundation/ice/meal/sku-store-page")
    fun getSkuStorePage(@Body body: JsonParamsBody): ApiCall<BaseResponse<NearbyStoreListResponse>>
}
