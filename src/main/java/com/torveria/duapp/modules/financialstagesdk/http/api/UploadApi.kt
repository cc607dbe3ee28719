package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.IdCardAliToken
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

/**
 * Des:文件上传api
 */
interface UploadApi {
    /**
     * 获取阿里云token
     */
    @POST("/api/v1/app/duapp-sec-oss/sec/getSecurityToken")
    fun getAliTokenForId(@Body body: JsonParamsBody?): ApiCall<BaseResponse<IdCardAliToken>>

    /**
     * 更新密钥
     */
    @POST("/api/v1/app/duapp-sec-oss/sec/updateKey")
    fun updateKey(@Body body: JsonParamsBody?):  ApiCall<BaseResponse<String>>
}
