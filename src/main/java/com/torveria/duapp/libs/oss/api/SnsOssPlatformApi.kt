/*
 * Retrofit declaration of the token request; the empty @POST means the caller passes the full
 * request path through @Url on each call.
 */
package com.torveria.duapp.libs.oss.api

import api.call.ApiCall
import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.oss.model.AliTokenV2
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface SnsOssPlatformApi {
    @POST
    fun stsTokenV2(
        @Url path: String,
        @Body body: JsonParamsBody
    ): ApiCall<BaseResponse<AliTokenV2>>
}
