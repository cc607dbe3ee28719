package com.torveria.duapp.libs.common_search.api

import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback
import com.torveria.duapp.libs.common_search.model.DirectAreaCouponInfo
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskCommitResultModel
import com.torveria.duapp.libs.common_search.model.DuCommonSearchFloatBubbleTaskStatusModel
import com.torveria.duapp.libs.common_search.model.OrderStatusModel
import com.torveria.duapp.libs.common_search.model.PaymentRechargeCouponAdv
import com.torveria.duapp.libs.common_search.model.ReceiveDirectAreaCouponModel
import com.torveria.duapp.libs.common_search.model.RechargeOption
import com.torveria.duapp.libs.common_search.model.RechargeSearchModel
import com.torveria.duapp.libs.common_search.model.ShadingWordsProductParams
import com.torveria.duapp.libs.common_search.utils.VipRechargeParams
import api.model.JsonParamsBody

/**
 * Every call gets SearchService from ApiFacade.getJavaGoApi. The suspend and Flow functions return
 * getRequest or getRequestFlow results. The callback functions pass their result to the given
 * ToastErrorCallback.
 */
object SearchFacade : SearchBaseFacade() {

    /**
     * 通用搜索组件 搜索推荐词
     */
    suspend fun fetchSearchShardingWordsV2(
        doubleReturn: Int,
        ext: Map<String, Any?>,
        filterParams: Map<String, Any?>,
        params: ShadingWordsProductParams? = null
    ) = getRequest(
        ApiFacade.getJavaGoApi(SearchService::class.java)
            .getSearchShardingWordsV2(
                pairsToParams(
                    "doubleReturn" to doubleReturn,
                    "ext" to ext,
                    "filterParams" to filterParams,
                    "lastCspuId" to params?.lastCspuId,
                    "lastClkTime" to params?.lastClkTime
                )
            )
    )

    /**
     * 拉取搜索框预置词
     */
    suspend fun fetchSearchPrePageWords(
        refreshFlag: Int,
        filterLabels: String?,
        shadingContent: String?,
        isFromResult: Int = 0
    ) = getRequest(
        ApiFacade.getJavaGoApi(SearchService::class.java)
            .getSearchPrePageWords(
                pairsToParams(
                    "refreshFlag" to refreshFlag,
                    "filterLabels" to filterLabels,
                    "shadingContent" to shadingContent,
                    "isFromResult" to isFromResult
                )
            )
    )

    /**
     * 公共搜索配置
     */
    suspend fun fetchSearchResultConfig(scene: String) = getRequest(
        ApiFacade.getJavaGoApi(SearchService::class.java)
            .getSearchConfig(
                pairsToParams("scene" to scene)
            )
    )


    /**
     * 搜索品预购
     */
    fun appointmentPurchase(spuId: Long, activityCode: String) = getRequestFlow(
        ApiFacade.getJavaGoApi(SearchService::class.java)
            .appointmentPurchase(
                pairsToParams(
                    "spuId" to spuId,
                    "bizScene" to "BRAND_ZONE",
                    "activityCode" to activityCode
                )
            )
    )

    /**
     * 热词数据
     */
    suspend fun searchSuggestionNew(params: Map<String, Any?>) =  getRequest(
        ApiFacade.getJavaGoApi(SearchService::class.java)
            .hotSearchNew(body = JsonParamsBody.fromParams(ParamsBuilder.newParams(params)))
    )


    /**
     * 领取优惠券
     */
    fun receiveDirectAreaCoupon(param: DirectAreaCouponInfo, block: ToastErrorCallback<ReceiveDirectAreaCouponModel>) {
        // Any DirectAreaCouponInfo field may be null here; it is passed to pairsToParams as it is.
        val pairParams = pairsToParams(
            "receiveParam" to param.receiveParam,
            "query" to param.query,
            "scene" to param.scene,
            "planId" to param.planId,
        )
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java)
                .receiveDirectAreaCoupon(pairParams), block
        )
    }

    // 今日签到浮窗 -- start
    fun getFloatBubbleTaskStatus(taskId: String, taskType: Int, block: ToastErrorCallback<DuCommonSearchFloatBubbleTaskStatusModel>) {
        // Checkin calls build their body with mapToParams(ParamsBuilder.newParams(..)), not
        // pairsToParams.
        val params = mapOf(
            "taskId" to taskId,
            "taskType" to taskType,
        )
        ApiFacade.doRequest(ApiFacade.getJavaGoApi(SearchService::class.java).getFloatBubbleTaskStatus(mapToParams(ParamsBuilder.newParams(params))), block)
    }

    /**
     * isSkip is sent as a Boolean, next to the same taskId and taskType keys the status query
     * uses.
     */
    fun getFloatBubbleTaskCommit(taskId: String, taskType: Int, isSkip: Boolean, block: ToastErrorCallback<DuCommonSearchFloatBubbleTaskCommitResultModel>) {
        val params = mapOf(
            "taskId" to taskId,
            "taskType" to taskType,
            "isSkip" to isSkip,
        )
        ApiFacade.doRequest(ApiFacade.getJavaGoApi(SearchService::class.java).getFloatBubbleTaskCommit(mapToParams(ParamsBuilder.newParams(params))), block)
    }
    // 今日签到浮窗 -- end


    // 充值页 -- start
    fun getMobileRechargeInfo(mobileNumber: String, sourceScene: String, receiveFlag: Boolean?, grouping: Int?, block: ToastErrorCallback<RechargeSearchModel>) {
        // sourceScene is sent twice, under "sourceScene" and "source". appType is the string "1",
        // not a number.
        val paramsMap = mutableMapOf<String, Any?>(
            "mobileNumber" to mobileNumber,
            "sourceScene" to sourceScene,
            "source" to sourceScene,
            "appType" to "1",
            "boothCode" to "rechargeCenter"
        )
        // receiveFlag and grouping are added only when non-null, so the key is left out instead of
        // sent as null.
        if (receiveFlag != null) paramsMap["receiveFlag"] = receiveFlag
        if (grouping != null) paramsMap["grouping"] = grouping
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java).getMobileRechargeInfo(mapToParams(ParamsBuilder.newParams(paramsMap))),
            block
        )
    }

    fun clearMobileHistory(block: ToastErrorCallback<Boolean>) {
        // This request has no parameters, so its body is an empty JsonParamsBody.
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java).clearMobileHistory(JsonParamsBody.create()),
            block
        )
    }

    fun createMobileRechargeOrder(userPhone: String, option: RechargeOption, model: RechargeSearchModel, block: ToastErrorCallback<OrderStatusModel?>) {
        // isp, city and province come from the first materialInfos entry. They are null when that
        // list is null or empty, or when its rechargeInstruction is null.
        val paramsMap = mutableMapOf<String, Any?>(
            "saleInventoryNo" to option.saleInventoryNo,
            "rechargeCenterPayAmount" to option.price,
            "mobile" to userPhone,
            "isp" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.mobileISPCode,
            "city" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.city,
            "province" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.province,
            "type" to model.rechargeOption?.getCreateOrderType(),
            "source" to 5,
            "biddingType" to 15,
        )
        // discountList is sent only when the option has discountInfo. Otherwise the key is left
        // out.
        option.discountInfo?.let {
            paramsMap["discountList"] = it
        }
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java).createMobileRechargeOrder(mapToParams(ParamsBuilder.newParams(paramsMap))),
            block
        )
    }

    /**
     * This sends the same order data as createMobileRechargeOrder, nested under
     * "rechargeCenterItemProduct". saleInventoryNo is renamed mainSaleInvNo and biddingType
     * becomes mainBidType.
     */
    fun createMobileRechargeOrderVirtual(userPhone: String, option: RechargeOption, model: RechargeSearchModel, block: ToastErrorCallback<OrderStatusModel?>) {
        val paramsMap = mutableMapOf<String, Any?>(
            "source" to 5,
            "accessSource" to "SEARCH_RESULT",
        )
        // The nested map keeps the same first-materialInfos lookup, so isp, city and province are
        // null when the list is empty.
        val rechargeCenterItemProduct = mutableMapOf<String, Any?>(
            "mainSaleInvNo" to option.saleInventoryNo,
            "rechargeCenterPayAmount" to option.price,
            "mobile" to userPhone,
            "isp" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.mobileISPCode,
            "city" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.city,
            "province" to model.materialInfos?.firstOrNull()?.rechargeInstruction?.province,
            "type" to model.rechargeOption?.getCreateOrderType(),
            "mainBidType" to 15,
        )
        option.discountInfo?.let {
            rechargeCenterItemProduct["discountList"] = it
        }
        // The nested map is stored as a value of the outer map, so the request carries one nested
        // object instead of flat keys.
        paramsMap["rechargeCenterItemProduct"] = rechargeCenterItemProduct
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java).createMobileRechargeOrderVirtual(mapToParams(ParamsBuilder.newParams(paramsMap))),
            block
        )
    }

    fun createVipRechargeOrder(params: VipRechargeParams, block: ToastErrorCallback<OrderStatusModel?>) {
        mutableMapOf<String, Any?>()
        // 不支持会员充值下单
        throw NullPointerException()
    }

    fun createVipRechargeOrderVirtual(params: VipRechargeParams, block: ToastErrorCallback<OrderStatusModel?>) {
        val paramsMap = mutableMapOf<String, Any?>(
            "source" to 5,
            "accessSource" to "SEARCH_RESULT",
        )
        mutableMapOf<String, Any?>()
        // 不支持会员充值下单
        throw NullPointerException()
    }

    /**
     * Like clearMobileHistory, this query sends an empty body.
     */
    fun queryRechargeCouponAdv(block: ToastErrorCallback<PaymentRechargeCouponAdv>) {
        ApiFacade.doRequest(
            ApiFacade.getJavaGoApi(SearchService::class.java).queryRechargeCouponAdv(JsonParamsBody.create()),
            block
        )
    }
    // 充值页 -- end
}
