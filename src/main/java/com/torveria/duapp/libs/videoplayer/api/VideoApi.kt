/*
 * Retrofit interface with one POST call that sends a JSON params body and returns a SecUrlModel
 * wrapped in BaseResponse.
 */
package com.torveria.duapp.libs.videoplayer.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface VideoApi {

    /**
     * 视频地址替换
     */
    @POST("/sns-cnt-center/v1/config/change-video-url")
    fun fetchSecUrl(@Body body: JsonParamsBody): ApiCall<BaseResponse<SecUrlModel>>
}
