/*
 * Fetches the installment detail for one business order from FinancialStageApi and hands the
 * result to the caller's callback. The body is built from a fixed set of keys, with the biz name
 * read from the shared FinancialStageKit config.
 */
package app.applystatus

import api.model.JsonParamsBody
import com.torveria.duapp.common.helper.net.ParamsBuilder
import com.torveria.duapp.common.helper.net.facade.ApiFacade
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.http.api.FinancialStageApi
import com.torveria.duapp.modules.financialstagesdk.model.InstallmentResult
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback

object InstallmentFacade : ApiFacade() {
    /**
     * loanApplyNo and payLogNum default to empty strings, while fundChannelCode defaults to null,
     * and each goes into the parameter map as given.
     */
    fun getInstallmentDetailData(
        bizOrderNo: String,
        loanApplyNo: String? = "",
        payLogNum: String? = "",
        fundChannelCode: String? = null,
        callback: BaseNetCallback<InstallmentResult?>,
    ) {
        // The !! on getDewuJavaApi throws NullPointerException before any request is made if no
        // service is returned. bizIdentity falls back to an empty string when the config has no
        // biz identity.
        doRequest(
            getDewuJavaApi(
                FinancialStageApi::class.java,
            )!!.getInstallmentDetailData(
                JsonParamsBody.fromParams(
                    ParamsBuilder.newParams()
                        .addParams(
                            mapOf(
                                "bizIdentity" to (FinancialStageKit.config.bizIdentity?.bizName ?: ""),
                                "payLogNum" to payLogNum,
                                "loanApplyNo" to loanApplyNo,
                                "fundChannelCode" to fundChannelCode,
                                "bizOrderNo" to bizOrderNo,
                            ),
                        ),
                ),
            ),
            callback,
        )
    }
}
