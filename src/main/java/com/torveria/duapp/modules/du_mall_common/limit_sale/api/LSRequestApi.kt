/*
 * Retrofit interface of POST endpoints for a limited-sale feature. Each method sends a
 * JsonParamsBody as the request body and returns an ApiCall wrapping a BaseResponse of its model.
 * The paths fall into two groups: raffle-activity-service limitedsale, and hacking-raffle bs and
 * ls. Because every path begins with a slash, Retrofit resolves it against the host of the base
 * URL and drops any path the base URL has.
 */
package com.torveria.duapp.modules.du_mall_common.limit_sale.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.du_mall_common.limit_sale.model.LSAcceptTaskModel
import com.torveria.duapp.modules.du_mall_common.limit_sale.model.LSAchievementsModel
import com.torveria.duapp.modules.du_mall_common.limit_sale.model.LSBsCodesModel
import com.torveria.duapp.modules.du_mall_common.limit_sale.model.LSNoticeModel
import com.torveria.duapp.modules.du_mall_common.limit_sale.model.LSShareModel
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface LSRequestApi {

    /** 获取奖杯 **/
    @POST("/api/v1/app/raffle-activity-service/limitedsale/checkin")
    fun checkIn(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSAchievementsModel>>

    /** 获取分享的数据 **/
    @POST("/api/v1/app/raffle-activity-service/limitedsale/share")
    fun getShareData(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSShareModel>>

    /** 兑换码 **/
    @POST("/hacking-raffle/v1/bs/codes")
    fun getBsCodes(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSBsCodesModel>>

    /**
     * Returns the same model as getBsCodes.
     */
    @POST("/hacking-raffle/v1/bs/checkin")
    fun bsCheckIn(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSBsCodesModel>>

    /**
     * The reminder response is read as LSNoticeModel.
     */
    @POST("/hacking-raffle/v1/bs/set-reminder")
    fun setReminder(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSNoticeModel>>

    /** accept-task **/
    @POST("/hacking-raffle/v1/ls/accept-task")
    fun acceptTask(@Body json: JsonParamsBody): ApiCall<BaseResponse<LSAcceptTaskModel>>

}
