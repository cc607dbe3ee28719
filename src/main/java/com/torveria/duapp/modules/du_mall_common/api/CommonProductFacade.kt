/*
 * Wraps the mall product HTTP endpoints: favourites, arrival and price reminders, custom text
 * checks, search filters and results, short links and ad tracking uploads. Each method builds a
 * fresh request body and hands the endpoint call either to ApiFacade.doRequest with a ViewHandler
 * or NetCallback2, which gets the result later, or to getRequest in a suspend function that
 * returns an ApiResult. Bodies are built in one of three ways: a ParamsBuilder wrapped by
 * JsonParamsBody, pairsToParams/mapToParams, or an OkHttp FormBody for the ad uploads. The only
 * shared state is the lazily created service and the current host setting that picks the ad upload
 * address.
 */
package com.torveria.duapp.modules.du_mall_common.api

import api.model.JsonParamsBody
import app.debug.EnvFlags
import app.debug.HostConfig
import app.debug.HostManager
import com.torveria.duapp.common.extension.mapToParams
import com.torveria.duapp.common.extension.pairsToParams
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.common.helper.net.facade.NetCallback2
import com.torveria.duapp.common.helper.net.facade.ViewHandler
import com.torveria.duapp.modules.du_mall_common.ad.model.AdFailedTaskModel
import com.torveria.duapp.modules.du_mall_common.ad.model.AdParam
import com.torveria.duapp.modules.du_mall_common.extension.safeStr
import com.torveria.duapp.modules.du_mall_common.feedback.ProductFeedBackContentModel
import com.torveria.duapp.modules.du_mall_common.model.ABTestModel
import com.torveria.duapp.modules.du_mall_common.model.AddedFavModel
import com.torveria.duapp.modules.du_mall_common.model.LetterTxtCheckModel
import com.torveria.duapp.modules.du_mall_common.model.MallPriceCutRemindRespModel
import com.torveria.duapp.modules.du_mall_common.model.PhotoAbResult
import com.torveria.duapp.modules.du_mall_common.model.ProductSearchResultModel
import com.torveria.duapp.modules.du_mall_common.model.RemovedFavModel
import com.torveria.duapp.modules.du_mall_common.model.ShortLinkModel
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterCountModel
import com.torveria.duapp.modules.du_mall_common.model.filter.FilterModel
import com.torveria.duapp.modules.du_mall_common.model.product.ArrivalReminderResult
import com.torveria.duapp.modules.du_mall_common.model.product.BuyNowInfoModel
import com.torveria.duapp.modules.du_mall_common.model.product.CancelArrivalReminderResult
import com.torveria.duapp.modules.du_mall_common.model.product.SimplifyPmModel
import com.torveria.duapp.modules.du_mall_common.search.model.UniversalSearchResultModel
import com.tencent.mmkv.MMKV
import okhttp3.FormBody
import retrofit2.http.QueryMap

/**
 * Several operations have both a callback form and a suspend form with the same name and
 * parameters (minus the handler), so overload resolution depends on whether a handler is passed
 * and on the calling context.
 */
object CommonProductFacade : BaseFacadeKt() {

    /**
     * Built on the first read of service.value or getService(); Kotlin's default lazy is
     * synchronized, so concurrent first calls still create one instance. Methods that call
     * ApiFacade.getDewuJavaApi directly do not go through this instance.
     */
    private val service: Lazy<CommonProductApi> = lazy {
        ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
    }

    /**
     * 获取模块service
     */
    fun getService() = service.value

    /**
     * Reads the host entry at HostManager.hostIndex, casts it to HostConfig and maps its envName
     * to one of three upload hosts. A null envName becomes empty and so lands in the else branch.
     */
    private fun getAdTrackingBaseUrl(): String {
        // 根据当前环境配置服务端上传地址
        val envName = (HostManager.hosts[HostManager.hostIndex] as HostConfig).envName ?: ""
        // Branch order matters: the Test/Dev check runs first, so a name holding both "Dev" and
        // the escaped marker gets the first host. For example, an envName of "Dev2" takes the
        // first branch, and a name matching neither takes the else host.
        return when {
            envName.contains("Test") || envName.contains("Dev") -> "https://t1-ad-tracking.mall.example"
            envName.contains("\u9884\u53d1\u5e03") -> "https://pre-ad-tracking.mall.example"
            else -> "https://ad-tracking.mall.example"
        }
    }

    /**
     * 收藏商品
     *
     * @param paramType     类型
     * @param spuId        //商品ID
     * @param propertyValueId //用户属性值ID
     */
    fun addFav(
        paramType: Int,
        spuId: Long,
        propertyValueId: Long = 0L,
        skuIds: List<Long>? = null,
        scene: String? = null,
        viewHandler: ViewHandler<AddedFavModel>
    ) {
        // The defaults are passed to addParams unchanged: propertyValueId 0L, and null skuIds and
        // scene.
        val paramsBuilder = ParamsBuilder.newParams()
            .addParams("paramType", paramType)
            .addParams("spuId", spuId)
            .addParams("propertyValueId", propertyValueId)
            .addParams("skuIds", skuIds)
            .addParams("scene", scene)
        // The builder becomes a JSON body here. The result reaches viewHandler as an
        // AddedFavModel.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .addFav(JsonParamsBody.fromParams(paramsBuilder)), viewHandler
        )
    }

    /**
     * 批量收藏
     *
     */
    fun addFavShoppingBagDetails(
        paramType: Int,
        spuId: Long,
        propertyValueId: Long,
        skuId: Long,
        viewHandler: ViewHandler<List<AddedFavModel>>
    ) {
        // The endpoint takes a "details" list, but this method always sends exactly one entry and
        // fixes scene to "shoppingBag", so callers cannot choose the scene.
        val body = pairsToParams(
            "details" to listOf(
                mapOf(
                    "paramType" to paramType,
                    "spuId" to spuId,
                    "propertyValueId" to propertyValueId,
                    "skuId" to skuId
                )
            ),
            "scene" to "shoppingBag"
        )
        // The handler expects a list of AddedFavModel, one per entry in "details", which here
        // means a single entry.
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .addFavShoppingBag(body), viewHandler
        )
    }

    /**
     * 收藏ExSkuId 并获取收藏结果
     *
     */
    fun addFavSku(
        skuId: Long,
        scene: String? = null,
        viewHandler: ViewHandler<Long>
    ) {
        // A null scene is still placed in the pairs. The handler receives a Long result.
        val body = pairsToParams("skuId" to skuId, "scene" to scene)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).addFavSku(body),
            viewHandler
        )
    }

    /**
     * 取消到货提醒
     */
    suspend fun cancelArrivalReminder(
        spuId: Long,
        skuId: Long
    ): ApiResult<CancelArrivalReminderResult> {
        val jsonParams =
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId
            )
        // Passes needToast = true, unlike the suspend setArrivalReminder, which uses the
        // getRequest default.
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).cancelArrivalReminder(jsonParams),
            needToast = true
        )
    }

    /**
     * 刻字内容安全审核回调
     */
    fun checkLetterTxt(
        spuId: Long?,
        customText: MutableList<String>,
        type: Int? = null,
        viewHandler: ViewHandler<LetterTxtCheckModel>
    ) {
        // spuId is added only when non-null, so a null id leaves the key out of the body. type is
        // added through addParams even when it is null.
        val body = ParamsBuilder.newParams()
            .addParams("customText", customText)
            .addParams("type", type)
            .apply {
                if (spuId != null) {
                    addParams("spuId", spuId)
                }
            }.let {
                JsonParamsBody.fromParams(it)
            }
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).checkLetterTxt(body),
            viewHandler
        )
    }

    /**
     *  编辑商品心情
     */
    fun editEmotionOwnBySku(
        skuId: Long,
        emotion: String,
        subOrderNo: String,
        clearFlag: Boolean,
        viewHandler: NetCallback2<Boolean>
    ) {
        // All four fields are required here. clearFlag is sent as a boolean alongside the emotion
        // text and sub-order number.
        val body = pairsToParams(
            "skuId" to skuId,
            "emotion" to emotion,
            "subOrderNo" to subOrderNo,
            "clearFlag" to clearFlag
        )
        // The third argument is the boxed java.lang.Boolean class, not the primitive type that
        // Boolean::class.java would give, and it is the type the NetCallback2 result is read as.
        ApiFacade.doRequest(
            service.value.editEmotion(body), viewHandler,
            Boolean::class.javaObjectType
        )
    }

    /**
     * 获取所有Mall的整合配置
     */
    suspend fun fetchMallConfig(): ApiResult<String> {
        // Sends an empty parameter set. The whole configuration comes back as an unparsed String
        // for the caller to decode.
        return getRequest(service.value.fetchMallConfig(pairsToParams()))
    }

    /**
     * 获取商品搜索结果(新)
     */
    suspend fun fetchUniversalSearchResultPageList(params: Map<String, Any>): ApiResult<UniversalSearchResultModel> {
        // needToast is false for search paging. The other search calls use the getRequest
        // default.
        return getRequest(service.value.fetchUniversalSearchPageList(params.mapToParams()), needToast = false)
    }

    /**
     * 获取商品反馈相关信息
     * @param type 业务分类
     * @param tabId spu的分类
     * @param sourceId 资源唯一ID
     * @param scene 来源
     */
    suspend fun getMallFeedBackInfo(
        type: Int,
        sourceId: String,
        scene: Int,
        tabId: Int?
    ): ApiResult<ProductFeedBackContentModel> {
        // 商城相似搜排序能力AB实验
        val pg = AbTestManager.getStringValue("564_similar_search_pg", "0")
        // Holds a single A/B entry. Its value is the group from AbTestManager, with "0" given as
        // the default when no value is returned.
        val abTests = listOf(
            ABTestModel(
                name = "564_similar_search_pg", //ab实验id
                value = pg,         //实验分组id
            )
        )
        // tabId may be null and is passed through as is. The A/B list goes under the key "abTest",
        // singular, unlike the "abTests" key in getSimpleProductDetail.
        return getRequest(
            service.value.getMallFeedBackInfo(
                pairsToParams(
                    "type" to type,
                    "sourceId" to sourceId,
                    "scene" to scene,
                    "tabId" to tabId,
                    "abTest" to abTests
                )
            )
        )
    }

    /**
     *  搜索过滤器数量
     */
    fun getSearchFilterCount(
        path: String,
        @QueryMap params: MutableMap<String, Any?>,
        viewHandler: ViewHandler<FilterCountModel>
    ) {
        // The callback form converts the map with mapToParams. The suspend form below builds a
        // ParamsBuilder and wraps it with JsonParamsBody for the same endpoint, so the body is
        // made differently in each.
        val body = params.mapToParams()
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .getSearchFilterCount(path, body), viewHandler
        )
    }

    /**
     * Suspend form of getSearchFilterCount. path picks the endpoint path and params become the
     * JSON body, and the result goes through getRequest with its default toast behaviour.
     */
    suspend fun getSearchFilterCountNew(
        path: String,
        @QueryMap params: MutableMap<String, Any?>
    ): ApiResult<FilterCountModel> {
        val body = ParamsBuilder.newParams(params)
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .getSearchFilterCount(path, JsonParamsBody.fromParams(body))
        )
    }

    /**
     *     搜索过滤器数据
     */
    fun getSearchFilterData(
        path: String,
        @QueryMap params: MutableMap<String, Any?>,
        viewHandler: NetCallback2<FilterModel>
    ) {
        // Unlike getSearchFilterCount, both forms of the filter data call build the body the same
        // way, from ParamsBuilder.newParams(params).
        val paramsBuilder = ParamsBuilder.newParams(params)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .getSearchFilterData(path, JsonParamsBody.fromParams(paramsBuilder)),
            viewHandler
        )
    }

    /**
     * Suspend form of getSearchFilterData, using the same path and body construction and returning
     * the FilterModel in an ApiResult.
     */
    suspend fun getSearchFilterDataNew(
        path: String,
        @QueryMap params: MutableMap<String, Any?>
    ): ApiResult<FilterModel> {
        val paramsBuilder = ParamsBuilder.newParams(params)
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .getSearchFilterData(path, JsonParamsBody.fromParams(paramsBuilder))
        )
    }


    /**
     * 搜索结果页  品牌相关接口
     */
    fun getSearchProductResult(
        path: String,
        params: Map<String, Any?>,
        viewHandler: ViewHandler<ProductSearchResultModel>
    ) {
        // Goes through the lazily held service, whereas the neighbouring search calls fetch the
        // API from ApiFacade each time. path picks the endpoint.
        val body = params.mapToParams()
        ApiFacade.doRequest(service.value.getSearchProductResult(path, body), viewHandler)
    }

    /**
     * 获取商品简版详情
     */
    fun getSimpleProductDetail(
        spuId: Long,
        abTests: List<ABTestModel>? = null,
        viewHandler: ViewHandler<SimplifyPmModel>
    ) {
        // abTests defaults to null and is passed to addParams as is.
        val paramsBuilder =
            ParamsBuilder
                .newParams()
                .addParams("spuId", spuId)
                .addParams("abTests", abTests)

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .getSimpleProductDetail(JsonParamsBody.fromParams(paramsBuilder)),
            viewHandler
        )
    }

    /**
     * 获取商品立即购买详情[新]
     *
     * @param spuId 商品ID
     * @param userAddress 收货地址
     */
    fun querySkuSaleInfoBySpuForExchange(
        spuId: Long,
        userAddress: Any?,
        viewHandler: ViewHandler<BuyNowInfoModel>
    ) {
        // userAddress is typed Any?, so any address object, or null, is handed to addParams to be
        // written into the JSON body.
        val params =
            ParamsBuilder
                .newParams()
                .addParams("spuId", spuId)
                .addParams("userAddress", userAddress)

        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .querySkuSaleInfoBySpuForExchange(JsonParamsBody.fromParams(params)),
            viewHandler
        )
    }

    /**
     * 商品模块-用户商品取消关注spu
     */
    fun removeFav(
        paramType: Int, //	类型
        spuId: Long = 0L,    //	spuId
        propertyValueId: Long = 0L,//用户属性值ID
        skuIds: List<Long>? = null,
        scene: String? = null,
        viewHandler: ViewHandler<RemovedFavModel>
    ) {
        // spuId and propertyValueId both default to 0L, so a caller that removes by skuIds alone
        // still sends those two keys with zero values.
        val params =
            ParamsBuilder
                .newParams()
                .addParams("paramType", paramType)
                .addParams("spuId", spuId)
                .addParams("propertyValueId", propertyValueId)
                .addParams("skuIds", skuIds)
                .addParams("scene", scene)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .removeFav(JsonParamsBody.fromParams(params)), viewHandler
        )
    }

    /**
     * 取消收藏ExSkuId
     *
     */
    fun removeFavSkus(
        skuIds: MutableList<Long>,
        scene: String? = null,
        viewHandler: ViewHandler<Boolean>
    ) {
        // Takes a list of sku ids and removes them in one request. The handler gets a Boolean
        // result.
        val body = pairsToParams("skuIds" to skuIds, "scene" to scene)
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .removeFavSku(body), viewHandler
        )
    }

    /**
     * 取消预约商品提醒
     *
     * @param id 预约ID
     */
    fun removeFavorite(
        id: Long,
        viewHandler: ViewHandler<Boolean>
    ) {
        // The body carries only the reminder "id". The call uses the lazily held service.
        val body =
            JsonParamsBody.fromParams(ParamsBuilder.newParams().addParams("id", id))
        ApiFacade.doRequest(service.value.removeFavorite(body), viewHandler)
    }


    /**
     * 上报服务端
     */
    suspend fun requestAdCharging(params: AdParam): ApiResult<String> {
        // Builds a form-encoded body from the request part of AdParam. gzip, originBytesSize and
        // retryCount are converted with toString, and data_list goes through safeStr, while pid is
        // added directly.
        val body = FormBody.Builder().run {
            add("gzip", params.requestBody.gzip.toString())
            add("data_list", safeStr(params.requestBody.data_list))
            add("originBytesSize", params.requestBody.originBytesSize.toString())
            add("retryCount", params.requestBody.retryCount.toString())
            add("pid", params.requestBody.pid)
            // Only debug builds add upload_release_switch. It is read from the multi-process MMKV
            // store "sensor_server_switch" with a default of false, so "0" is sent unless the flag
            // was set to true, and release builds leave the field out.
            if (EnvFlags.isDebug) {
                val mmkv = MMKV.mmkvWithID("sensor_server_switch", MMKV.MULTI_PROCESS_MODE)
                var type = mmkv.getBoolean("isOnline", false)
                add("upload_release_switch", if (type) "1" else "0")
            }
            build()
        }
        // The full upload URL is assembled on every call from the current host plus "/api/upload",
        // so a host switch applies to the next upload. The advertiser and plan ids come from the
        // request header part of AdParam.
        return getRequest(
            service.value.requestAdCharging(
                url = getAdTrackingBaseUrl() + "/api/upload",
                advertiserId = params.requestHeader.advertiserId,
                adPlan = params.requestHeader.adPlan,
                body = body
            )
        )
    }

    /**
     * 收藏心愿单商品
     */
    fun saveFavoriteRemind(
        skuId: Long,
        requestSource: String,
        expectPrice: Long,
        viewHandler: ViewHandler<MallPriceCutRemindRespModel>
    ) {
        // expectPrice is sent as the Long the caller passes, with no conversion here, together
        // with the sku and the request source label.
        val body =
            JsonParamsBody.fromParams(
                ParamsBuilder.newParams()
                    .addParams("skuId", skuId)
                    .addParams("requestSource", requestSource)
                    .addParams("expectPrice", expectPrice)
            )
        ApiFacade.doRequest(service.value.saveRemind(body), viewHandler)
    }

    /**
     * 提交以图搜图
     */
    suspend fun searchPhotoAb(@QueryMap params: MutableMap<String, Any?>): ApiResult<PhotoAbResult> {
        // apply writes "scene" = "photo_search" into the caller's own map, replacing any scene
        // already there. The map keeps that entry after the call returns.
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).searchPhotoAB(
                params.apply { put("scene", "photo_search") })
        )
    }

    /**
     * 卖家订阅到货提醒
     */
    suspend fun sellSubscribe(channelId: Long, sellId: Long, status: Int): ApiResult<String> {
        // channelId, sellId and status are sent as given. Like cancelArrivalReminder, this call
        // passes needToast = true.
        val body = ParamsBuilder.newParams()
            .addParams("channelId", channelId)
            .addParams("sellId", sellId)
            .addParams("status", status)
        return getRequest(
            service.value.sellSubscribe(JsonParamsBody.fromParams(body)),
            needToast = true
        )
    }

    /**
     * 到货提醒
     */
    fun setArrivalReminder(
        spuId: Long,
        skuId: Long,
        viewHandler: ViewHandler<String>
    ) {
        // Callback form of the arrival reminder. It uses the same endpoint and parameters as the
        // suspend setArrivalReminder below, but delivers a String to the ViewHandler.
        val jsonParams =
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId
            )
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).setArrivalReminder(jsonParams),
            viewHandler
        )
    }

    /**
     * 【新】到货提醒
     */
    suspend fun setArrivalReminderNew(spuId: Long, skuId: Long): ApiResult<ArrivalReminderResult> {
        // Calls the separate setArrivalReminderNew endpoint and returns a structured
        // ArrivalReminderResult instead of a String.
        val jsonParams =
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId
            )
        // Passes needToast = true, unlike the suspend setArrivalReminder, which uses the
        // getRequest default.
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).setArrivalReminderNew(jsonParams),
            needToast = true
        )
    }

    /**
     * 到货提醒
     */
    suspend fun setArrivalReminder(
        spuId: Long,
        skuId: Long,
    ): ApiResult<String> {
        // Sends the same spuId/skuId pair as the callback form above and returns the raw String
        // result.
        val jsonParams =
            pairsToParams(
                "spuId" to spuId,
                "skuId" to skuId
            )
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).setArrivalReminder(jsonParams)
        )
    }

    /**
     * 获取商品立即购买详情[新]
     *
     * @param spuId 商品ID
     * @param userAddress 收货地址
     */
    suspend fun querySkuSaleInfoBySpuForExchange(
        spuId: Long,
        userAddress: Any?
    ): ApiResult<BuyNowInfoModel> {
        // Suspend twin of the callback querySkuSaleInfoBySpuForExchange, with the same body.
        // Errors come back in the ApiResult instead of through a ViewHandler.
        val params =
            ParamsBuilder
                .newParams()
                .addParams("spuId", spuId)
                .addParams("userAddress", userAddress)

        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .querySkuSaleInfoBySpuForExchange(JsonParamsBody.fromParams(params))
        )
    }

    /**
     * 刻字内容安全审核回调
     */
    suspend fun checkLetterTxt(
        spuId: Long?,
        customText: MutableList<String>,
    ): ApiResult<LetterTxtCheckModel> {
        // Unlike the callback form, this version has no type parameter, so "type" is never sent.
        // spuId is still left out when it is null.
        val body = ParamsBuilder.newParams()
            .addParams("customText", customText)
            .apply {
                if (spuId != null) {
                    addParams("spuId", spuId)
                }
            }.let {
                JsonParamsBody.fromParams(it)
            }
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java)
                .checkLetterTxt(
                    body
                )
        )
    }

    /**
     * 短链转换
     */
    fun shortLinkConvert(
        link: String,
        viewHandler: ViewHandler<List<ShortLinkModel>>
    ) {
        // bizTag is fixed to "detailShare", and the single link is wrapped in a one-element "urls"
        // list.
        val body = ParamsBuilder.newParams()
            .addParams("bizTag", "detailShare")
            .addParams("urls", listOf(link))
        ApiFacade.doRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).shortLinkConvert(
                JsonParamsBody.fromParams(body)
            ), viewHandler
        )
    }

    /**
     * 短链转换
     */
    suspend fun shortLinkConvert(
        link: String,
    ): ApiResult<String> {
        val body = ParamsBuilder.newParams()
            .addParams("bizTag", "detailShare")
            .addParams("urls", listOf(link))
        // Calls the same endpoint as the callback form, but passes ShortLinkMapper to getRequest,
        // and the result is a String instead of the List<ShortLinkModel> the callback receives.
        return getRequest(
            ApiFacade.getDewuJavaApi(CommonProductApi::class.java).shortLinkConvert(
                JsonParamsBody.fromParams(body)
            ),
            ShortLinkMapper()
        )
    }

    /**
     * 失败任务重试上报
     */
    suspend fun requestAdCharging(model: AdFailedTaskModel): ApiResult<String> {
        // Rebuilds the upload from a stored failed task. Every nullable field becomes an empty
        // string, and retryCount is always sent as "0" here, whereas the AdParam overload sends
        // the request's own count.
        val body = FormBody.Builder().run {
            add("gzip", model.gzip ?: "")
            add("data_list", model.data_list ?: "")
            add("originBytesSize", model.originBytesSize ?: "")
            add("retryCount", "0")
            add("pid", model.pid ?: "")

            // Same debug-only switch as in the AdParam overload: "1" only when the isOnline flag
            // in that MMKV store is true.
            if (EnvFlags.isDebug) {
                val mmkv = MMKV.mmkvWithID("sensor_server_switch", MMKV.MULTI_PROCESS_MODE)
                var type = mmkv.getBoolean("isOnline", false)
                add("upload_release_switch", if (type) "1" else "0")
            }
            build()
        }
        // The host is chosen again at retry time, so a task saved under one environment is sent to
        // whichever host is current. Null advertiserId or adPlan become empty strings.
        return getRequest(
            service.value.requestAdCharging(
                url = getAdTrackingBaseUrl() + "/api/upload",
                advertiserId = model.advertiserId ?: "",
                adPlan = model.adPlan ?: "",
                body = body
            )
        )
    }
}
