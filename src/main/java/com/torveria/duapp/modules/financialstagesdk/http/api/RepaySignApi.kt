package com.torveria.duapp.modules.financialstagesdk.http.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.financialstagesdk.model.BindCardConfirmModel
import com.torveria.duapp.modules.financialstagesdk.model.FinanceAlipayDeductSignPageModel
import com.torveria.duapp.modules.financialstagesdk.model.QueryBankCardInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsActivateAccountAfterSignModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignModel
import com.torveria.duapp.modules.financialstagesdk.model.sign.FsCardCenterSignStatusModel
import retrofit2.http.Body
import retrofit2.http.POST
import network.ApiCall

/**
 * 绑银行卡和协议签署接口
 */
interface RepaySignApi {
    /**
     * 支付宝签约页信息
     */
    @POST("/api/v1/app/bounty/v2/bankcard/alipayDeduct/signPage")
    fun getAlipayDeductSignPageInfo(@Body body: JsonParamsBody) : ApiCall<BaseResponse<FinanceAlipayDeductSignPageModel>>

    /*
    卡中心绑卡
     */
    @POST("/api/v1/app/card-center/bankcard/bindCard")
    fun bindCardSndCode(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String>>
    /**
     * 绑卡确认短信接口
     */
    @POST("/api/v1/app/card-center/bankcard/confirmSms")
    fun confirmSms(@Body body: JsonParamsBody) : ApiCall<BaseResponse<BindCardConfirmModel>>

    /**
     * 签约后激活账户
     */
    @POST("/api/v1/app/bounty/v2/bankcard/alipayDeduct/activateAccountAfterSign")
    fun activateAccountAfterSign(@Body body: JsonParamsBody) : ApiCall<BaseResponse<FsActivateAccountAfterSignModel>>
    /**
     * 检查结清状态
     */
    @POST("api/v1/app/bounty/account/checkSettled")
    fun checkSettled(@Body body: JsonParamsBody) : ApiCall<BaseResponse<String>>
    /**
     * 查询银行卡信息
     */
    @POST("/api/v1/app/card-center/bankcard/queryCardInfo")
    fun queryCreditCardInfo(@Body body: JsonParamsBody) : ApiCall<BaseResponse<QueryBankCardInfoModel>>

    /**
     * 卡中心 发起签署
     */
    @POST("/api/v1/app/card-center/sign")
    fun fetchCardCenterSign(@Body body: JsonParamsBody) :ApiCall<BaseResponse<FsCardCenterSignModel>>

    /**
     * 卡中心 查询签署状态
     */
    @POST("/api/v1/app/card-center/getSignStatus")
    fun fetchCardCenterSignStatus(@Body body: JsonParamsBody) :ApiCall<BaseResponse<FsCardCenterSignStatusModel>>

    /**
     * 卡中心 解除签署
     */
    @POST("/api/v1/app/card-center/unSign")
    fun fetchCardCenterUnSign(@Body body: JsonParamsBody) :ApiCall<BaseResponse<String>>

}
