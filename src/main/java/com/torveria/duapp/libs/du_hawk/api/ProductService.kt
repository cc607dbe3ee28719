/*
 * Retrofit POST endpoints whose full URL is supplied per call through @Url. Both send a
 * JsonParamsBody and return an ApiCall of BaseResponse<HawkBundleListModel>.
 */
package com.torveria.duapp.libs.du_hawk.api

import reactive.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.hawk.model.HawkBundleListModel
import api.model.JsonParamsBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface ProductService {

    @POST
    fun getHawkBundleList(
        @Url url: String,
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<HawkBundleListModel>>

    @POST
    fun queryPointedBundleList(
        @Url url: String,
        @Body requestBody: JsonParamsBody
    ): ApiCall<BaseResponse<HawkBundleListModel>>
}
