/*
 * Retrofit interface with four POST endpoints on the merchant messaging backend: clear the push
 * token, register it, report a push click, and upload notification channel info. Each takes a
 * JsonParamsBody and returns an ApiCall of BaseResponse<String>. MessagingFacade obtains it
 * through getJavaGoApi and sends the calls.
 */
package com.torveria.duapp.modules.jpush.service

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface MessagingApi {
    /**
     * 清除token
     */
    @POST("/api/v1/merchant/app/message/client/clearToken")
    fun clearToken(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 注册推送token
     */
    @POST("/api/v1/merchant/app/message/client/init")
    fun setToken(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 上报推送点击
     */
    @POST("/api/v1/merchant/app/push/clickClientPush/v1")
    fun uploadClick(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>

    /**
     * 上传通知渠道信息
     */
    @POST("/api/v1/app/message/client/v1")
    fun uploadNotificationChannels(@Body body: JsonParamsBody): ApiCall<BaseResponse<String>>
}
