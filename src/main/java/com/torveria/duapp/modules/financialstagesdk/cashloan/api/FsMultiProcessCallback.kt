/*
 * Routes the user after a multi-credit process status query. The class is a DialogLoadingCallback,
 * so its three overrides run on the request's error, success and completion, and each calls the
 * superclass first. Success opens the native ID-update page for the OCR status, and otherwise uses
 * the returned URL as it stands. Completion always asks FinanceDelayFinishHelper to finish the
 * activity, with delayFinish fixed at true.
 */
package com.torveria.duapp.modules.financialstagesdk.cashloan.api

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.financialstagesdk.FsCashLoanConstants
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.api.config.BizIdentity
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerAuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.CashLoanConsumerProcessStatusModel
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceDelayFinishHelper
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback
import app.log2.AppLogger
import api.model.SimpleErrorMsg

// Opens the page returned by the multi-credit process status query
class FsMultiProcessCallback(val activity: Activity, val multiCreditType: String?) : DialogLoadingCallback<CashLoanConsumerProcessStatusModel?>(activity, false) {
    /**
     * This is a constant true that is never reassigned, so onFinish always requests the delayed
     * variant.
     */
    val delayFinish: Boolean = true

    /**
     * The superclass handles the error first, then the server message is shown as a toast.
     */
    override fun onBzError(error: SimpleErrorMsg<CashLoanConsumerProcessStatusModel?>?) {
        super.onBzError(error)
        ToastUtils.showToast(error?.msg)
    }

    /**
     * This runs after the success and error handlers, so the activity is finished only after any
     * navigation has been started.
     */
    override fun onFinish() {
        super.onFinish()
        FinanceDelayFinishHelper.finishActivity(activity, delayFinish, "FsCashLoanKit.queryMultiProcessStatus")
    }

    override fun onSuccess(t: CashLoanConsumerProcessStatusModel?) {
        // A null result only reaches super.onSuccess and opens no page.
        val model = t
        super.onSuccess(model)
        if (model != null) {
            if (model.toPage == CashLoanConsumerAuthStatusEnum.CASH_LOAN_CONSUMER_OCR_PAGE.status) {
                val openType = FsCashLoanConstants.CashLoanIdentityAuthOpenType.OPEN_TYPE_MULTI_SUPPLEMENT_ID_CARD.openType
                // Only an exact "bigAmountMultiCredit" value selects "402". Any other value,
                // including null, selects "401".
                val financeSource = if (TextUtils.equals(multiCreditType, "bigAmountMultiCredit")) "402" else "401"
                // The pairs after the path are key/value extras, so "finance_entrance" is sent
                // with a null value. The multiCreditType is forwarded unchanged.
                RouterBuilder.build(
                    "/financial_stage/ClConsumerUpdateIdPage",
                    "type",
                    openType,
                    "finance_entrance",
                    null
                )
                    .withString("financeSource", financeSource)
                    .withString("multiCreditType", multiCreditType)
                    .navigation(activity)
            } else {
                // Unlike FsCashLoanKit.navigateToPage, the URL is opened as returned, without
                // FsCashLoanUtil.buildUrl adding entrance or extra-info parameters.
                val pageUrl = model.pageUrl
                if (pageUrl.isNullOrEmpty()) {
                    // The stack is captured without throwing and reported under
                    // "FsCashLoanKit.toMultiPage", then no page is opened.
                    val exception = Throwable()
                    val stack = Log.getStackTraceString(exception)
                    FinancialStageKit.config.soLoadTask?.onSuccess(
                        "finance_url_null",
                        mapOf(
                            "String1" to "FsCashLoanKit.toMultiPage",
                            "String2" to stack,
                            "String3" to pageUrl
                        )
                    )
                    return
                }
                // Same identity split as FsCashLoanKit: DE_WU opens and logs the URL, and other
                // identities send it to preloadTask.
                if (FinancialStageKit.config.bizIdentity == BizIdentity.DE_WU) {
                    FinancialStageKit.config.networkTask?.openPage(activity, pageUrl)
                    AppLogger.info("FsCashLoanKit.showWebPage pageUrl = $pageUrl")
                } else {
                    FinancialStageKit.config.preloadTask?.sendEvent(activity, pageUrl, "")
                }
            }
        }
    }
}
