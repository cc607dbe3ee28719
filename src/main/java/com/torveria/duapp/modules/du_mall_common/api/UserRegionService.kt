/*
 * Declares two Retrofit POST calls for the user's region: fetching the latest region for a pop-up
 * as UserRegionInfo, and saving a region, whose reply carries only Unit.
 */
package com.torveria.duapp.modules.du_mall_common.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.model.location.UserRegionInfo
import retrofit2.http.Body
import retrofit2.http.POST
import reactive.ApiCall

interface UserRegionService {

    @POST("/api/v1/app/user-search/region/for/pop")
    fun getUserLatestRegion(@Body body: JsonParamsBody?): ApiCall<BaseResponse<UserRegionInfo>>

    @POST("/api/v1/app/user-config/region/save")
    fun saveUserRegion(@Body body: JsonParamsBody?): ApiCall<BaseResponse<Unit>>
}
