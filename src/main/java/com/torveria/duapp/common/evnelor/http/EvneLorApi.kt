/*
 * Declares Retrofit POST endpoints for pop configuration, pop lists by router URL, a single pop's
 * detail, a preview and a report. Each endpoint takes a JSON params body and returns an ApiCall
 * that wraps a BaseResponse.
 */
package com.torveria.duapp.common.evnelor.http

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.common.evnelor.model.EvneLorConfigModel
import com.torveria.duapp.common.evnelor.model.EvneLorDetailModel
import network.ApiCall
import api.model.JsonParamsBody
import retrofit2.http.Body
import retrofit2.http.POST

interface EvneLorApi {

    @POST("/hacking-growth-app/v1/common/pop/all-config")
    fun getEvneLorConfig(@Body body: JsonParamsBody): ApiCall<BaseResponse<ArrayList<EvneLorConfigModel>>>

    @POST("/hacking-growth-app/v1/common/pop/list-by-router-url")
    fun getEvneLorList(@Body body: JsonParamsBody): ApiCall<BaseResponse<ArrayList<EvneLorDetailModel>>>

    @POST("/hacking-growth-app/v1/common/pop/detail")
    fun getEvneLorDetail(@Body body: JsonParamsBody): ApiCall<BaseResponse<EvneLorDetailModel>>

    /**
     * Returns a single EvneLorDetailModel, which is the same payload type as the detail endpoint,
     * not a list.
     */
    @POST("/hacking-growth-app/v1/common/pop/preview")
    fun getEvneLorPreviewList(@Body body: JsonParamsBody): ApiCall<BaseResponse<EvneLorDetailModel>>

    /**
     * The report's result payload is a plain String.
     */
    @POST("/hacking-growth-app/v1/common/pop/report")
    fun popReport(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
}
