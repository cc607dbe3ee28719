/*
 * Declares the Retrofit calls for cash-loan repayment. Both POST a JsonParamsBody and return an
 * ApiCall wrapping a BaseResponse: one for the repay application and one for the repay cashier
 * info.
 */
package com.torveria.duapp.modules.pay.api

import api.model.JsonParamsBody
import com.torveria.duapp.common.bean.BaseResponse
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayApplyModel
import com.torveria.duapp.modules.pay.repay.model.FinanceLoanRepayCashierModel
import network.ApiCall
import retrofit2.http.Body
import retrofit2.http.POST

interface FinancePayApi {

    /**
     * 还款申请
     */
    @POST("/api/v1/app/finance-cash-loan/v5/repay/apply")
    fun apply(@Body body: JsonParamsBody): ApiCall<BaseResponse<FinanceLoanRepayApplyModel>>

    /**
     * 获取收银台信息
     */
    @POST("/api/v1/app/finance-cash-loan/v5/repay/repayCashRegisterInfo")
    fun repayCashRegisterInfo(@Body body: JsonParamsBody): ApiCall<BaseResponse<FinanceLoanRepayCashierModel>>
}
