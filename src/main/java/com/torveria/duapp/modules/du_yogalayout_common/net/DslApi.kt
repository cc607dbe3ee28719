/*
 * Declares Retrofit POST endpoints. Each endpoint sends a JSON params body and returns an ApiCall
 * wrapping a BaseResponse of DslModel.
 */
package com.torveria.duapp.modules.du_yogalayout_common.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.du_finance_dsl_base.model.DslModel
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface DslApi {

    @POST("/api/v1/app/bounty/pay/defaultPayWay/render")
    fun fetchRenderData(@Body body: JsonParamsBody): ApiCall<BaseResponse<DslModel>>

    @POST("/api/v1/app/finance-loan-center/bill/summaryRender")
    fun fetchData(@Body body: JsonParamsBody): ApiCall<BaseResponse<DslModel>>

    @POST()
    fun requestNet(@Url url: String, @Body body: JsonParamsBody): ApiCall<BaseResponse<DslModel>?>
}
