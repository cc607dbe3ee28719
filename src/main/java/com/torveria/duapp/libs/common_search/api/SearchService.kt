/*
 * Declares the Retrofit endpoints behind SearchFacade. Every method is a POST whose whole input is
 * one JsonParamsBody and whose return is an ApiCall wrapping a BaseResponse of the model. The
 * interface holds no logic: SearchFacade gets an instance from ApiFacade.getJavaGoApi and decides
 * whether each call is awaited, turned into a flow or dispatched with a callback.
 */
package com.torveria.duapp.libs.common_search.api

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskCommitResultModel
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskStatusModel
import com.torveria.duapp.libs.common_search.model.OrderStatusModel
import com.torveria.duapp.libs.common_search.model.PaymentRechargeCouponAdv
import com.torveria.duapp.libs.common_search.model.ReceiveDirectAreaCouponModel
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.model.ResultSearchConfigModel
import com.torveria.duapp.libs.common_search.model.SearchPrePageWordsModel
import com.torveria.duapp.libs.common_search.model.SearchRecommendWordsModel
import com.torveria.duapp.libs.common_search.model.SearchSuggestionModel
import api.model.JsonParamsBody
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The hotSearchNew path has no leading slash, so Retrofit resolves it against the base URL's own
 * path. Every other path here starts with a slash and resolves from the host root.
 * receiveDirectAreaCoupon is the only method whose BaseResponse is itself declared nullable.
 */
interface SearchService {

    /**
     * 热词
     */
    @POST("api/v1/app/search/lexicon/v2/suggestion")
    fun hotSearchNew(@Body body: JsonParamsBody): ApiCall<BaseResponse<SearchSuggestionModel>>

    /**
     * 领取优惠券
     */
    @POST("/api/v1/app/search/common/entry/search/brandExhibitionReceiveRights")
    fun receiveDirectAreaCoupon(@Body body: JsonParamsBody): ApiCall<BaseResponse<ReceiveDirectAreaCouponModel>?>

    /**
     * 公共搜索配置接口
     */
    @POST("/api/v1/app/search/entry/search/conf")
    fun getSearchConfig(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<ResultSearchConfigModel>>

    /**
     * 搜索品预购
     */
    @POST("/api/v1/app/trade-activity-base/app/appointmentPurchase/subscribe")
    fun appointmentPurchase(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * Backs fetchSearchShardingWordsV2. Its body carries doubleReturn, ext, filterParams and the
     * last clicked product fields.
     */
    @POST("/api/v1/app/search/lexicon/v3/background_words")
    fun getSearchShardingWordsV2(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<SearchRecommendWordsModel>>

    /**
     * 搜索框预置词
     */
    @POST("/api/v1/app/search/lexicon/v1/bg_hot_words")
    fun getSearchPrePageWords(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<SearchPrePageWordsModel>>

    /**
     * 今日签到浮窗-任务提交状态流转
     */
    @POST("/hacking-game-platform/v1/checkin/task-commit")
    fun getFloatBubbleTaskCommit(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<DuCommonSearchFloatBubbleTaskCommitResultModel>>

    /**
     * 今日签到浮窗-查询任务状态
     */
    @POST("/hacking-game-platform/v1/checkin/task-status")
    fun getFloatBubbleTaskStatus(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<DuCommonSearchFloatBubbleTaskStatusModel>>

    /**
     * 充值相关接口
     */

    @POST("/api/v1/app/user-hyrule/mobileRechargeApi/removeMobileLog")
    fun clearMobileHistory(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    /**
     * Backs getMobileRechargeInfo. Its body always holds the mobile number and the fixed scene
     * keys, plus whichever optional flags are non-null.
     */
    @POST("/api/v1/app/rosefinch/delivery/dataQuery")
    fun getMobileRechargeInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<RechargeSearchModel>>

    /**
     * 创建订单
     */
    @POST("/api/v1/app/order-centric-biz/app/order/mcard/rechargeCreate")
    fun createMobileRechargeOrder(@Body body: JsonParamsBody): ApiCall<BaseResponse<OrderStatusModel>>

    /**
     * 创建订单Virtual
     */
    @POST("/api/v1/app/biz-aggregate/app/order/rechargeConfirm")
    fun createMobileRechargeOrderVirtual(@Body body: JsonParamsBody): ApiCall<BaseResponse<OrderStatusModel>>

    /**
     * 充值页查询优惠券广告
     */
    @POST("/api/v1/app/advertisement/payment/new/queryPaymentRechargeCouponAdv")
    fun queryRechargeCouponAdv(@Body body: JsonParamsBody): ApiCall<BaseResponse<PaymentRechargeCouponAdv>>
}
