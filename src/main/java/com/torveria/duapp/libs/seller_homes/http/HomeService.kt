/*
 * Declares the Retrofit endpoints that HomeFacade calls. Each method is a POST whose entire
 * request is a single JsonParamsBody sent as the body, and whose reply is typed as a BaseResponse
 * around that endpoint's model. The methods only build ApiCall objects; the request is carried out
 * when HomeFacade hands the call to ApiFacade.doRequest or getRequest.
 */
package com.torveria.duapp.libs.seller_homes.http

import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.libs.seller_common.model.TouchPageListModel
import com.torveria.duapp.libs.seller_homes.common.model.FixedNotificationInfo
import com.torveria.duapp.libs.seller_homes.common.model.ImportMessageModel
import com.torveria.duapp.libs.seller_homes.home.model.CheckPushAccountResult
import com.torveria.duapp.libs.seller_homes.home.model.HomeBottomNavigateModel
import com.torveria.duapp.libs.seller_homes.home.model.SwitchAccountResultModel
import retrofit2.http.Body
import retrofit2.http.POST
import api.model.JsonParamsBody
import reactive.ApiCall

/**
 * Every path here starts with a slash, so Retrofit resolves it against the host root of the base
 * URL and drops any path segments the base URL carries.
 */
interface HomeService {

    /**
     * 查询导流消息
     */
    @POST("/api/v1/app/biz/v2/sgr/merchantApp/appMessageQueryApi/queryImportMessage")
    fun queryImportMessage(@Body body: JsonParamsBody?): ApiCall<BaseResponse<ImportMessageModel>>

    /**
     * 获取底部tab列表
     */
    @POST("/api/v1/app/biz/home/getBottomNavigate")
    fun bottomNavigate(@Body body: JsonParamsBody?): ApiCall<BaseResponse<HomeBottomNavigateModel>>

    /**
     * 查询是否需要展示弹窗
     */
    @POST("/api/v1/app/biz/v2/sgr/merchantApp/popup/queryTouchPageList")
    fun queryTouchPageList(@Body body: JsonParamsBody?): ApiCall<BaseResponse<TouchPageListModel>>

    /**
     * 拉取固定消息
     */
    @POST("/api/v1/app/biz/todo/getNotificationTodoRender")
    fun getNotificationTodoRender(@Body body: JsonParamsBody?): ApiCall<BaseResponse<FixedNotificationInfo>>

    /**
     * 检查推送账号
     */
    @POST("/api/v1/app/biz/merchant/account/checkPushAccount")
    fun checkPushAccount(@Body body: JsonParamsBody?): ApiCall<BaseResponse<CheckPushAccountResult>>

    /**
     * 切换账号
     */
    @POST("/api/v1/app/biz/v1/account/switchAccount")
    fun switchAccount(@Body body: JsonParamsBody?): ApiCall<BaseResponse<SwitchAccountResultModel>>
}
