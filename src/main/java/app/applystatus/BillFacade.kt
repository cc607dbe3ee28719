/*
 * Groups the bill-page requests to FinancialStageApi in a stateless singleton ApiFacade. Each
 * method builds a JSON body from the bizIdentity name in the kit config plus its own filters, then
 * passes the API call and the caller's callback to doRequest. getAllBillInfo is the only call made
 * with no body.
 */
package app.applystatus

import com.torveria.duapp.common.helper.ParamsBuilderHelper
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.AllBillResult
import com.torveria.duapp.modules.financialstagesdk.model.RepayAllYearBillResultModel
import com.torveria.duapp.modules.financialstagesdk.model.allbillpage.AllBillPageViewData
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import api.model.JsonParamsBody

object BillFacade : ApiFacade() {

    // 获取全部账单页信息
    fun fetchAllBillPageView(callback: BaseNetCallback<AllBillPageViewData>) {
        // Only bizIdentity is sent, and it becomes an empty string when the kit config or its
        // bizIdentity is null.
        val params = ParamsBuilderHelper.addParam(
            "bizIdentity", FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(), ParamsBuilder.newParams()
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).allBillPageView(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    fun getAllBillInfo(callback: BaseNetCallback<AllBillResult>) {
        // This endpoint takes no arguments, so unlike the other methods no bizIdentity is sent.
        doRequest(getDewuJavaApi(FinancialStageApi::class.java).getAllBillInfo(), callback)
    }

    fun getRepayAllYearBillInfo(
        fundChannelCode: String?,
        callback: BaseNetCallback<RepayAllYearBillResultModel>
    ) {
        // fundChannelCode is nullable and goes into the map unchanged, next to bizIdentity.
        val params = ParamsBuilder.newParams().addParams(
            mapOf(
                "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                "fundChannelCode" to fundChannelCode
            )
        )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).getRepayAllYearBillInfo(JsonParamsBody.fromParams(params)),
            callback
        )
    }

    /**
     * 获取 某一年的账单列表页
     * @param year 需要获取的年份
     * @param history  指标是否查看历史账单 true=历史账单, false=待还款账单
     */
    fun getYearBillInfo(
        year: Int?,
        history: Boolean? = false,
        callback: BaseNetCallback<AllBillResult>
    ) {
        // history defaults to false, so a call giving only year and callback asks for the
        // pending-repayment list described in the KDoc. Both year and history are nullable and are
        // placed in the map as given.
        val params = ParamsBuilder.newParams()
            .addParams(
                mapOf(
                    "bizIdentity" to FinancialStageKit.config?.bizIdentity?.bizName.orEmpty(),
                    "year" to year,
                    "history" to history
                )
            )
        doRequest(
            getDewuJavaApi(FinancialStageApi::class.java).getYearBillInfo(JsonParamsBody.fromParams(params)),
            callback
        )
    }

}
