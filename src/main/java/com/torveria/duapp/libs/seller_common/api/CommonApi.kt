/*
 * Declares three Retrofit POST endpoints: popup query, popup click report and the AI
 * floating-window config. Each takes a JSON body and returns an ApiCall wrapping a BaseResponse
 * whose data may be null. CommonFacade builds the bodies and runs these calls.
 */
package com.torveria.duapp.libs.seller_common.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.seller_common.model.CommonDialogModel
import com.torveria.duapp.libs.seller_common.model.FloatingConfigModel
import com.torveria.duapp.libs.seller_common.model.ReadPopupModel
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations; paths starting with a slash resolve
 * against the host of the base URL.
 */
interface CommonApi {
    /**
     * 弹框查询
     */
    @POST("/api/v1/app/biz/v2/sgr/merchantApp/popup/queryPopup")
    fun queryPopup(@Body body: JsonParamsBody): ApiCall<BaseResponse<CommonDialogModel?>>

    /**
     * 弹框点击上报
     */
    @POST("/api/v1/app/biz/v2/sgr/merchantApp/popup/clickPopup")
    fun clickPopup(@Body body: JsonParamsBody): ApiCall<BaseResponse<ReadPopupModel?>>

    /**
     * 获取AI悬浮窗
     */
    @POST("/api/v1/app/biz/aiAssistant/getFloatingConfig")
    fun getFloatingConfig(@Body body: JsonParamsBody): ApiCall<BaseResponse<FloatingConfigModel?>>
}
