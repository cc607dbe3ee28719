/*
 * Declares a Retrofit POST endpoint that takes a JSON params body and returns an ApiCall wrapping
 * a BaseResponse of SimilarEntranceModel.
 */
package com.torveria.duapp.photoviewer.facade

import reactive.ApiCall
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.photoviewer.model.SimilarEntranceModel
import api.model.JsonParamsBody
import retrofit2.http.Body
import retrofit2.http.POST

interface PhotoViewApi {
    @POST("/sns-rec/v1/search/similar/show-entrance")
    fun similarShowEntrance(@Body body: JsonParamsBody): ApiCall<BaseResponse<SimilarEntranceModel>>
}
