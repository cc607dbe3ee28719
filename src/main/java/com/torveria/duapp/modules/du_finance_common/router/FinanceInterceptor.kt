/*
 * Runs on ARouter navigations at priority 30 and adjusts some financial stage and cash-loan routes
 * before letting them go on. Six paths only get their own route copied into the extras under
 * "path". Two paths are moved to another page by resetting group and path. The account manager
 * page is switched to its hawk page when a config flag and a checker agree. After any path change,
 * LogisticsCenter.completion re-resolves the target, and no matched route is blocked.
 */
package com.torveria.duapp.modules.du_finance_common.router

import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import finance.StageAccountHawkChecker

@Interceptor(name = "FinancialInterceptor", priority = 30)
class FinanceInterceptor: IInterceptor {
    override fun init(context: Context?) {
        // do nothing
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // With a null postcard or callback the method returns without calling onContinue or
        // onInterrupt, so that navigation gets neither signal.
        postcard ?: return
        callback ?: return
        when (postcard.path) {
            "/financial_stage/ApplyProcessNodePage" ->{
                // Here path equals the matched literal, so the extra holds that literal and the
                // empty-string fallback does not come into play.
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/financial_stage/ClConsumerMultiProcessNodePage" -> {
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/cashLoan/ClConsumerApplyProcessNodePage" -> {
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/cashLoan/ClConsumerApplyAuthPage" -> {
                // Group is reset together with path because completion looks the route up within
                // the group named on the postcard.
                postcard.group = "financial_stage"
                postcard.path = "/financial_stage/ClConsumerApplyAuthPage"
                // Without this call the postcard would keep the destination resolved for the old
                // path.
                LogisticsCenter.completion(postcard)
            }
            "/financial_stage/HandCertificationPage" -> {
                postcard.group = "financial_stage"
                postcard.path = "/financial_stage/FsRealNameAuthActivity"
                LogisticsCenter.completion(postcard)
            }
            "/financial_stage/RepayRecordListPage" -> {
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/financial_stage/TransProcessNodePage" -> {
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/financial_stage/UpdateReversePhoneNum" -> {
                postcard.extras.putString("path", postcard.path ?: "")
            }
            "/financial_stage/InstallmentAccountManagerPage" -> {
                // switch to the hawk variant of the page when the config flag is on and the check passes
                if (FinancialStageKit.config.configTask?.resolve("582_android_stage_cancel_hawk",
                        "0") == "1" && StageAccountHawkChecker.INSTANCE.isAccountPageHawkValid()){
                    // Only the path changes; the postcard keeps its group, and the new path has
                    // the same financial_stage prefix.
                    postcard.path = "/financial_stage/InstallmentAccountManagerHawkPage"
                    LogisticsCenter.completion(postcard)
                }
            }
        }
        callback.onContinue(postcard)
    }
}
