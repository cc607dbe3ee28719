/*
 * Retrofit declaration of the token endpoint: the params go as a POST body, and the response is a
 * BaseResponse wrapping DuSellerUploadPreRequestModel.
 */
package com.torveria.duapp.libs.seller_rn.utils.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.seller_rn.model.DuSellerUploadPreRequestModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

interface RnService {

    @POST("/api/v1/app/biz/oss-platform/token/open/formToken/v2")
    fun getTokenV2(@Body params: JsonParamsBody?): ApiCall<BaseResponse<DuSellerUploadPreRequestModel>>
}
