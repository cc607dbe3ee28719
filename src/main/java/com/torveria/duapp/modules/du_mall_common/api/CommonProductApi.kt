/*
 * Declares the HTTP endpoints for shared mall product features: favorites, search results and
 * filters, arrival and price-cut reminders, sale-calendar subscription, ad charging, short links
 * and a universal search feed. Retrofit builds the implementation, and each method maps to exactly
 * one request returning an ApiCall around a BaseResponse with a typed payload. Most methods POST a
 * JsonParamsBody. The exceptions are requestAdCharging, which takes its full URL at call time,
 * sends advertiserId and adPlan as headers and posts a FormBody, and searchPhotoAB, which is a GET
 * built from a query map. The interface holds no state and imposes no call order.
 */
package com.torveria.duapp.modules.du_mall_common.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.feedback.ProductFeedBackContentModel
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
import okhttp3.FormBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url
import reactive.ApiCall

interface CommonProductApi {
    /**
     * Adds one favorite through the favorite service and returns a single AddedFavModel, while the
     * batch endpoint below returns a list of them.
     */
    @POST("/api/v1/app/favorite/ice/app/favorite/add/spu/v2")
    fun addFav(@Body body: JsonParamsBody): ApiCall<BaseResponse<AddedFavModel>>

    /**
     * 批量添加购物袋
     */

    @POST("/api/v1/app/favorite/ice/favorite/batch-add-favorite/v2")
    fun addFavShoppingBag(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<AddedFavModel>>>


    /**
     * The payload is typed as a raw String, so the caller parses the config itself.
     */
    @POST("/api/v1/app/index/ice/style")
    fun fetchMallConfig(
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<String>>


    @POST("/api/v1/app/index/ice/card/feed-back/info")
    fun getMallFeedBackInfo(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<ProductFeedBackContentModel>>

    /**
     * 搜索商品列表
     */
    @POST("api/v1/app/search/ice/search/{path}")
    fun getSearchProductResult(
        @Path("path") path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<ProductSearchResultModel>>

    /**
     * 搜索筛选项
     */
    @POST("api/v1/app/search/ice/screen/{path}")
    fun getSearchFilterData(
        @Path("path") path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<FilterModel>>

    /**
     * Retrofit replaces {path} with the URL-encoded path argument, as in the two search methods
     * above. Paths without a leading slash resolve against the base URL's own path, whereas paths
     * starting with "/" resolve from the host root.
     */
    @POST("api/v1/app/search/ice/screen/{path}/count")
    fun getSearchFilterCount(
        @Path("path") path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<FilterCountModel>>

    /**
     * Removes favorites by SPU and returns a RemovedFavModel, whereas the batch-remove endpoint
     * below reports only a Boolean.
     */
    @POST("/api/v1/app/favorite/ice/app/favorite/remove-by-spu")
    fun removeFav(@Body body: JsonParamsBody): ApiCall<BaseResponse<RemovedFavModel>>

    @POST("/api/v1/app/favorite/ice/app/favorite/batch-remove")
    fun removeFavSku(@Body body: JsonParamsBody): ApiCall<BaseResponse<Boolean>>


    /**
     * Adds a favorite through the commodity service rather than the favorite service and returns a
     * Long. removeFavorite uses the same commodity favorite path.
     */
    @POST("/api/v1/app/commodity/ice/app/favorite/add")
    fun addFavSku(@Body body: JsonParamsBody): ApiCall<BaseResponse<Long>>

    @POST("/api/v1/app/commodity/ice/app/favorite/remove")
    fun removeFavorite(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    @POST("/api/v1/app/favorite/app/my-own/editEmotion")
    fun editEmotion(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<Boolean>>

    @POST("/api/v1/app/biz-aggregate/minPrice4AppService/cancelArrivalReminder")
    fun cancelArrivalReminder(@Body body: JsonParamsBody): ApiCall<BaseResponse<CancelArrivalReminderResult>>

    /**
     * Lives on the same inventory sale path as setArrivalReminder below, but returns a structured
     * ArrivalReminderResult where the older call yields a String.
     */
    @POST("/api/v1/app/inventory/sale/setArrivalReminderNew")
    fun setArrivalReminderNew(@Body body: JsonParamsBody): ApiCall<BaseResponse<ArrivalReminderResult>>

    @POST("/api/v1/app/inventory/sale/setArrivalReminder")
    fun setArrivalReminder(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>


    /**
     * 发售提醒订阅
     */
    @POST("api/v1/app/sell-calendar/calendar/subscribe")
    fun sellSubscribe(
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<String>>

    /**
     * The payload type is nullable, so callers must handle a response whose data is null.
     */
    @POST("/api/v1/app/commodity/ice/app/favorite/remind/save")
    fun saveRemind(@Body body: JsonParamsBody): ApiCall<BaseResponse<MallPriceCutRemindRespModel?>>


    @POST("/api/v1/app/index/ice/flow/letter/check")
    fun checkLetterTxt(@Body body: JsonParamsBody): ApiCall<BaseResponse<LetterTxtCheckModel>>

    /**
     * As with saveRemind, the SimplifyPmModel payload is declared nullable.
     */
    @POST("/api/v1/app/index/ice/flow/product/simple-detail")
    fun getSimpleProductDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<SimplifyPmModel?>>
    /**
     * 换购页面询价
     */
    @POST("/api/v1/app/inventory/price/sell/querySkuSaleInfoBySpuForExchange")
    fun querySkuSaleInfoBySpuForExchange(@Body requestBody: JsonParamsBody): ApiCall<BaseResponse<BuyNowInfoModel>>

    /**
     * 广告计费
     */
    @POST
    fun requestAdCharging(
        @Url url: String,
        @Header("advertiserId")
        advertiserId: String,
        @Header("adPlan")
        adPlan: String,
        @Body body: FormBody
    ): ApiCall<BaseResponse<String>>

    @GET("/api/v1/app/search/ice/search/ab/result")
    fun searchPhotoAB(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>): ApiCall<BaseResponse<PhotoAbResult>>


    /**
     * Returns a list of ShortLinkModel rather than a single link.
     */
    @POST("/api/v1/app/shorturl/generates")
    fun shortLinkConvert(@Body body: JsonParamsBody): ApiCall<BaseResponse<List<ShortLinkModel>>>


    /**
     * Fetches pages for the universal search screen through the flow product-search adapter
     * endpoint.
     */
    @POST("/api/v1/app/index/ice/flow/product-search/general-adapter")
    fun fetchUniversalSearchPageList(@Body body: JsonParamsBody): ApiCall<BaseResponse<UniversalSearchResultModel>>
}
