/*
 * Builds the Intents and navigations that open the finance-stage pages: bank card binding, face
 * auth, ID upload, apply result, card verification, bills and repayment. The methods named *Intent
 * only build and return an Intent for the caller to start, while the open* methods start the page
 * themselves, either with an explicit Intent or through RouterBuilder navigation. Pages known only
 * by a route path are resolved to an activity class through RouteBuilder.buildPostcard. Each value
 * travels under a fixed string key that the target page must read back under the same name. The
 * object keeps no state, so its methods can be called in any order.
 */
package app.bindcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torveria.duapp.common.base.delegate.tasks.optimize.business.RouteBuilder
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.libs.common_search.activity.RouterBuilder
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.model.FinanceStageProcessEngineInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.FsRedPointModel
import com.torveria.duapp.modules.financialstagesdk.model.RepayApplyResult
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AddBankCardActivityNew
import com.torveria.duapp.modules.financialstagesdk.ui.activity.SupplyInfoActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ApplyResultFromPayActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.BankCardVerifyActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.ForwardRepaymentActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.InstallmentDetailActivity
import com.torveria.duapp.modules.financialstagesdk.ui.activity.RouteAuthFaceActivity
import com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.PollingArrivalCallback
import com.torveria.duapp.modules.financialstagesdk.utils.JwDeviceUtils
import app.resource.ResourceStrings

object FinanceRouter {

    /**
     * A finance page opened by its route path (the bank card pages of IFinanceService); the card,
     * channel, deposit and signing ids travel as extras under their own names.
     */
    fun buildIntent(
        activity: Activity,
        path: String?,
        cardId: String?,
        channelCode: String?,
        tradeDepositId: String?,
        cardSignId: String?,
    ): Intent {
        // A null path becomes an empty string before resolution, and the postcard's destination
        // class is what makes the returned Intent explicit.
        val post = RouteBuilder.buildPostcard(path.orEmpty())
        return Intent(activity, post.destination)
            .putExtra("cardId", cardId)
            .putExtra("channelCode", channelCode)
            .putExtra("tradeDepositId", tradeDepositId)
            .putExtra("cardSignId", cardSignId)
    }

    /**
     * Returns an Intent for AddBankCardActivityNew without starting it; isChange and autoOpenOcr
     * are stored under the keys "is_change" and "extra_name_auto_open_ocr", not under their
     * parameter names.
     */
    fun addBankCardIntent(
        activity: Activity,
        source: String?,
        fundChannelCode: String? = null,
        isChange: Boolean = false,
        extraInfoModelJsonStr: String?,
        autoOpenOcr: Boolean? = false
    ): Intent {
        return Intent(activity, AddBankCardActivityNew::class.java)
            .putExtra("source", source)
            .putExtra("fundChannelCode", fundChannelCode)
            .putExtra("is_change", isChange)
            .putExtra("extra_name_auto_open_ocr", autoOpenOcr)
            .putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
    }

    fun quickBindCardIntent(
        activity: Activity,
        fundChannelCode: String?,
        secondSource: String?,
        source: String?,
        loanBindCardUrl: String?,
        orderNum: String?,
        typeId: Int?,
        extraInfoModelJsonStr: String?
    ): Intent {
        val post = RouteBuilder.buildPostcard("/pay/QuickBindCardActivity")
        val intent = Intent(activity, post.destination)
        intent.putExtra("fundChannelCode", fundChannelCode)
        // A null or empty source falls back to QuickBindSource.SOURCE_FINANCE_STAGE.source, so
        // this extra is never empty; for example, passing "" stores the finance-stage source
        // value.
        intent.putExtra("source", if (source.isNullOrEmpty()) QuickBindSource.SOURCE_FINANCE_STAGE.source else source)
        intent.putExtra("secondSource", secondSource)
        intent.putExtra("loanBindCardUrl", loanBindCardUrl)
        intent.putExtra("orderNum", orderNum)
        intent.putExtra("typeId", typeId)
        intent.putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
        return intent
    }

    /**
     * The origin argument is stored under "source" and extraInfo under "extraInfoModelJsonStr", so
     * callers and the activation page must agree on those keys rather than on the parameter names.
     */
    fun bindCardActivateIntent(
        activity: Activity,
        origin: String?,
        fundChannelCode: String? = null,
        activeProcessNode: String? = null,
        bindCardPath: String? = null,
        extraInfo: String?,
        mergePayAbValue: String? = null,
        mergePayToken: String? = null
    ): Intent {
        val post = RouteBuilder.buildPostcard("/financial_stage/bindCardActivate")
        val intent = Intent(activity, post.destination)
        intent.putExtra("fundChannelCode", fundChannelCode)
        intent.putExtra("source", origin)
        intent.putExtra("activeProcessNode", activeProcessNode)
        intent.putExtra("bindCardPath", bindCardPath)
        intent.putExtra("mergePayAbValue", mergePayAbValue)
        intent.putExtra("extraInfoModelJsonStr", extraInfo)
        intent.putExtra("mergePayToken", mergePayToken)
        return intent
    }

    @JvmStatic
    fun routeAuthFaceIntent(
        activity: Activity,
        extraValue: String? = null,
        trueName: String? = null,
        certNo: String? = null,
        sceneType: String?,
        riskSceneType: String? = null,
        financeEntrance: String? = null,
        pushTaskId: String? = null,
        needCallBack: Boolean? = true,
        transSource: String? = null,
        extraInfoModelJsonStr: String? = null,
        paramsExtString: String? = null,
        themeExtString: String? = null,
        isCashLoanSource: Boolean = false
    ): Intent {
        val intent = Intent(activity, RouteAuthFaceActivity::class.java)
        // extraValue is passed on under the key "ocrId".
        intent.putExtra("ocrId", extraValue)
        intent.putExtra("trueName", trueName)
        intent.putExtra("certNo", certNo)
        intent.putExtra("sceneType", sceneType)
        intent.putExtra("riskSceneType", riskSceneType)
        intent.putExtra("finance_entrance", financeEntrance)
        intent.putExtra("push_task_id", pushTaskId)
        // The cast picks the String overload of putExtra, so "accessToken" is always present in
        // the extras with a null value.
        intent.putExtra("accessToken", null as? String)
        intent.putExtra("needCallBack", needCallBack)
        intent.putExtra("transSource", transSource)
        intent.putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
        intent.putExtra("paramsExtString", paramsExtString)
        intent.putExtra("themeExtString", themeExtString)
        intent.putExtra("isCashLoanSource", isCashLoanSource)
        return intent
    }

    /**
     * The route path is resolved the same way as in buildIntent; needFace defaults to false and
     * the process engine model is attached as-is under "processEngineInfo".
     */
    fun installmentUploadIdIntent(
        activity: Activity,
        type: String?,
        financeSource: String? = null,
        financeEntrance: String? = null,
        needFace: Boolean = false,
        extraInfoModelJsonStr: String? = null,
        processEngineInfo: FinanceStageProcessEngineInfoModel? = null
    ): Intent {
        val post = RouteBuilder.buildPostcard("/financial_stage/InstallmentUploadIDPage")
        val intent = Intent(activity, post.destination)
        intent.putExtra("type", type)
        intent.putExtra("financeEntrance", financeEntrance)
        intent.putExtra("financeSource", financeSource)
        intent.putExtra("needFace", needFace)
        intent.putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
        intent.putExtra("processEngineInfo", processEngineInfo)
        return intent
    }

    /** The supplementary-information page (after the ID card upload that needs face verification). */
    fun supplyInfoIntent(
        activity: Activity,
        extraInfoModelJson: String?,
        financeEntrance: String?,
        isFromCreditAuthorize: Boolean,
        verifyScene: String?
    ): Intent {
        // The JSON parameter is stored under "extraInfoModelJsonStr", the same key the other pages
        // in this object use.
        return Intent(activity, SupplyInfoActivity::class.java)
            .putExtra("extraInfoModelJsonStr", extraInfoModelJson)
            .putExtra("financeEntrance", financeEntrance)
            .putExtra("isFromCreditAuthorize", isFromCreditAuthorize)
            .putExtra("verifyScene", verifyScene)
    }

    fun openApplyResult(
        context: Context,
        financeEntrance: String?,
        pushTaskId: String?,
        extraInfoModelJsonStr: String?
    ) {
        // The direct ApplyResultFromPayActivity launch is chosen only when the entrance passes
        // isJw20Series but fails isJw22Series, and the "587_submit" config value is "1".
        if (JwDeviceUtils.isJw20Series(financeEntrance) && !JwDeviceUtils.isJw22Series(financeEntrance)) {
            // A missing config entry resolves to the default "0", and a null configTask makes the
            // whole expression null; both compare unequal to "1", so the route below is used.
            val isModified = FinancialStageKit.config.configTask
                ?.resolve("587_submit", "0") == "1"
            if (isModified) {
                val intent = Intent(context, ApplyResultFromPayActivity::class.java)
                // This branch uses the camel-case keys "financeEntrance" and "pushTaskId", while
                // the route below uses "finance_entrance" and "push_task_id"; each target reads
                // its own spelling.
                intent.putExtra("financeEntrance", financeEntrance)
                intent.putExtra("pushTaskId", pushTaskId)
                intent.putExtra("extraInfoModelJsonStr", extraInfoModelJsonStr)
                context.startActivity(intent)
                return
            }
        }
        // The fallback route carries the entrance and push task id as string pairs and adds the
        // JSON as a string parameter before navigating on the given context.
        RouterBuilder.build(
            "/financial_stage/ApplyResultPage",
            "finance_entrance",
            financeEntrance,
            "push_task_id",
            pushTaskId
        )
            .withString("extraInfoModelJsonStr", extraInfoModelJsonStr)
            .navigation(context)
    }

    @JvmStatic
    fun openBankCardVerify(
        activity: Activity,
        sceneType: Int,
        requestCode: Int,
        cardId: String?,
        result: RepayApplyResult?,
        payLogNum: String? = "",
        fundChannelCode: String? = null
    ) {
        val intent = Intent(activity, BankCardVerifyActivity::class.java)
        intent.putExtra("REPAY_APPLY_CARD_ID", cardId)
        // The as? cast stores null under "REPAY_APPLY_INFO" when result is null or not Parcelable,
        // instead of throwing.
        intent.putExtra("REPAY_APPLY_INFO", result as? Parcelable)
        intent.putExtra("EXTRA_REPAY_PAY_LOG_NUM", payLogNum)
        intent.putExtra("EXTRA_REPAY_SCENE_TYPE", sceneType)
        intent.putExtra("fundChannelCode", fundChannelCode)
        // Started for a result, so the outcome returns to the given activity's onActivityResult
        // under requestCode; payLogNum defaults to an empty string rather than null.
        activity.startActivityForResult(intent, requestCode)
    }

    fun openBillCenter(
        context: Context,
        pushTaskId: String? = null,
        redPointModel: FsRedPointModel? = null,
        isFirstApplySuccess: Boolean = false,
        financeEntrance: String?,
        callback: PollingArrivalCallback? = null
    ) {
        // The bill center is opened by route with the push task id and entrance as string pairs,
        // the red point model as a parcelable and the first-apply flag as a boolean; the callback
        // goes to navigation unchanged.
        RouterBuilder.build(
            "/financial_stage/BillCenterPage",
            "push_task_id",
            pushTaskId,
            "finance_entrance",
            financeEntrance
        )
            .withParcelable("redpoint", redPointModel)
            .withBoolean("is_first_apply_success", isFirstApplySuccess)
            .navigation(context, callback)
    }

    /**
     * extraValue is stored under "sourceExtra", and isRepayAll is nullable with a default of
     * false.
     */
    fun openForwardRepayment(
        context: Context,
        extraValue: String? = null,
        loanApplyNo: String? = null,
        fundLoanApplyNo: String? = null,
        fundChannelCode: String?,
        isRepayAll: Boolean? = false
    ) {
        val intent = Intent(context, ForwardRepaymentActivity::class.java)
        intent.putExtra("isRepayAll", isRepayAll)
        intent.putExtra("sourceExtra", extraValue)
        intent.putExtra("loanApplyNo", loanApplyNo)
        intent.putExtra("fundLoanApplyNo", fundLoanApplyNo)
        intent.putExtra("fundChannelCode", fundChannelCode)
        context.startActivity(intent)
    }

    fun openInstallmentDetail(
        context: Context,
        orderId: String?,
        loanApplyNo: String?,
        fundChannelCode: String?
    ) {
        // With a null or empty orderId, no page opens: a toast with a resource string is shown and
        // the method returns.
        if (orderId.isNullOrEmpty()) {
            ToastUtils.showToast(ResourceStrings.getString(2131757097))
            return
        }
        val intent = Intent(context, InstallmentDetailActivity::class.java)
        intent.putExtra("orderId", orderId)
        intent.putExtra("loanApplyNo", loanApplyNo)
        // payLogNum is always sent as an empty string from this entry point.
        intent.putExtra("payLogNum", "")
        intent.putExtra("fundChannelCode", fundChannelCode)
        context.startActivity(intent)
    }
}
