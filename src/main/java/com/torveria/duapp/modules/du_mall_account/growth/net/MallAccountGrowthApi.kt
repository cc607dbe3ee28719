/*
 * Declares the Retrofit endpoints of the limited-discount landing page. A GET loads the page index
 * from three query values. Three POSTs each send a JSON params body for the feed, its tab data or
 * the discount goods. Every call returns an ApiCall around a BaseResponse.
 */
package com.torveria.duapp.modules.du_mall_account.growth.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountFlowResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountGoodsInfo
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountIndexResult
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountTabResultTab
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import network.ApiCall

interface MallAccountGrowthApi {

    /**
     * Retrofit leaves out any query parameter whose value is null.
     */
    @GET("/hacking-pole/v1/landing_page/index")
    fun getLandingPageIndex(
        @Query("pageId") pageId: String?,
        @Query("source") source: String?,
        @Query("topSpuIds") topSpuIds: String?
    ): ApiCall<BaseResponse<DiscountIndexResult>>

    @POST("/hacking-pole/v1/landing_page/flow")
    fun getDiscountFlow(@Body body: JsonParamsBody?): ApiCall<BaseResponse<DiscountFlowResult>>

    @POST("/hacking-pole/v1/landing_page/flow_tab")
    fun getDiscountResultTab(@Body body: JsonParamsBody?): ApiCall<BaseResponse<DiscountTabResultTab>>

    /**
     * Only this call declares a nullable payload, so a successful response can still carry no
     * goods info.
     */
    @POST("/hacking-pole/v1/landing_page/discount_goods")
    fun getDiscountGoods(@Body body: JsonParamsBody?): ApiCall<BaseResponse<DiscountGoodsInfo?>>

}
