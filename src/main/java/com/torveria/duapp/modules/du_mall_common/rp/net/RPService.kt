/*
 * Retrofit call that posts a JSON body and gets a RecommendNetModel wrapped in BaseResponse.
 */
package com.torveria.duapp.modules.du_mall_common.rp.net

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.rp.model.RecommendNetModel
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface RPService {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, ignoring any path in
     * the base URL.
     */
    @POST("/api/v1/app/index/ice/flow/general-feed")
    fun fetchRecommendList(@Body body: JsonParamsBody): ApiCall<BaseResponse<RecommendNetModel>>

}
