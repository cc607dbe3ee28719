/*
 * Handles the cashier's payment actions: binding a card, opening instalment credit, showing the
 * order sublist dialog and paying through a WeChat friend. It wraps a CashierSubmitPayViewCallback
 * and reads and writes flags on its view model, and as a CcPayActionCallback it hands out that
 * activity and view model and relays messages. The bind-card, instalment and sublist actions first
 * ask interceptPayClick and stop if it returns true; they then launch a page or flow, set
 * hasNavigated and report a finance_app_click event. All four actions end by calling
 * alternativePayMethodConsult with the PRE_PAYMENT stage.
 */
package com.torveria.duapp.modules.pay.ccv2.callback

import android.util.ArrayMap
import androidx.appcompat.app.AppCompatActivity
import app.applystatus.CreditFlowFacade2
import app.applystatus.PayFacade
import app.bindcard.FinanceRouter
import app.debug.HostManager
import events.PayRefreshEvent
import app.log2.AppLogger
import app.router.RouterHelper
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.bpm.BM
import com.torveria.duapp.modules.du_mall_common.model.pay.InstalmentRateExtraInfoModel
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.financialstagesdk.BindCardOrigin
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.utils.ProcessStatusHandler
import com.torveria.duapp.modules.financialstagesdk.utils.StatusChangeListener
import com.torveria.duapp.modules.pay.ccv2.CcViewModel
import com.torveria.duapp.modules.pay.ccv2.PayMethodEnum
import com.torveria.duapp.modules.pay.ccv2.constants.CashierCancelPayDialogStageEnum
import com.torveria.duapp.modules.pay.ccv2.constants.CashierSourceEnum
import com.torveria.duapp.modules.pay.ccv2.helper.CcPayActionCallback
import com.torveria.duapp.modules.pay.ccv2.helper.SceneCodeHelper
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils

/**
 * Holds no state of its own beyond bizTag; every action reads and writes the view model reached
 * through viewCallback, so that view model must outlive the handler's calls.
 */
class CashierPayActionHandler(
    @JvmField val viewCallback: CashierSubmitPayViewCallback,
    private val bizTag: String
) : CcPayActionCallback {

    override fun context(): AppCompatActivity {
        return viewCallback.activity
    }

    override fun getViewModel(): CcViewModel {
        return viewCallback.viewModel
    }

    /**
     * Launches the set-transaction-password page from RouterHelper through bankApplyLauncher and
     * marks the view model as navigated; it does not close any dialog itself.
     */
    override fun dismissDialog() {
        val intent = RouterHelper.createSetTransPwdIntent(viewCallback.activity)
        viewCallback.bankApplyLauncher.launch(intent)
        viewCallback.viewModel.hasNavigated = true
    }

    override fun showMessage(message: String) {
        // Messages go out through paySend tagged with this handler's bizTag, so they are
        // attributed to the same business context as interceptPayClick.
        viewCallback.viewModel.paySend(message, bizTag = bizTag)
    }

    /*
    开通绑卡
     */
    fun startBindCard() {
        // 拦截点击事件
        if (CashierSubmitPayViewCallback.interceptPayClick(viewCallback, bizTag)) {
            return
        }
        // Bind-card requests always use the loan origin.
        val bindCardOrigin = BindCardOrigin.ORIGIN_LOAN.origin
        val bizOrderId = viewCallback.viewModel.bizOrderId
        val instalmentNum = viewCallback.viewModel.instalmentNum
        // skuId is null when the instalment rate data has not loaded yet; it is still passed on,
        // unlike in openInstallment, which may refuse to continue without it.
        val skuId = viewCallback.viewModel.epaiRateLiveData.value?.skuId

        val extraInfo: String = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
            bizOrderId = bizOrderId,
            instalmentNum = instalmentNum,
            skuId = skuId,
            financeInfo = viewCallback.viewModel.resolveFinanceInfo()
        )

        val intent = FinanceRouter.bindCardActivateIntent(
            activity = viewCallback.activity,
            origin = bindCardOrigin,
            extraInfo = extraInfo,
        )
        // Launched through bankApplyLauncher, the same launcher as the password page, so both
        // results come back through that launcher's handler.
        viewCallback.bankApplyLauncher.launch(intent)
        viewCallback.viewModel.hasNavigated = true
        // openAction records which opening flow was started; openInstallment sets "open" instead.
        viewCallback.viewModel.openAction = "bindCard"
        viewCallback.viewModel.alternativePayMethodConsult(
            CashierCancelPayDialogStageEnum.PRE_PAYMENT.value
        )

        // opening_status "available_nobind" marks a bind-card start, while openInstallment reports
        // "unavailable" for the same event.
        val map = ArrayMap<String, Any?>(8).apply {
            put("method_code", PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode)
            put("behavior_id", viewCallback.viewModel.getBehaviorId())
            put("biz_order_id", viewCallback.viewModel.bizOrderId)
            put("activate_status", "start")
            put("opening_status", "available_nobind")
        }
        SensorTracker.track("finance_app_click", "400002", "9190", map)
    }

    /*
    开通流程
     */
    fun openInstallment() {
        val activity = viewCallback.activity
        // 拦截点击事件
        if (CashierSubmitPayViewCallback.interceptPayClick(viewCallback, bizTag)) {
            return
        }

        val skuId = viewCallback.viewModel.epaiRateLiveData.value?.skuId
        // Guard only applies when the AB value is "1"; with the default "0" a missing skuId is
        // allowed through. When it fires, the user sees a toast, the channel code and rate data
        // are reported, the floating cashier is shown again, and nothing is navigated or tracked.
        if (skuId.isNullOrEmpty() &&
            AbTestManager.getStringValue("5775_cashier_open_installment_sku_id", "0") == "1"
        ) {
            ToastUtils.showToast("操作繁忙，请重试")

            val column = CcUtils.getPayChannelCode(viewCallback.viewModel)
            val stage = GsonHelper.toJson(viewCallback.viewModel.epaiRateLiveData.value)
            val stageExt = mapOf(
                "String1" to "openError",
                "String2" to column,
                "String3" to stage
            )
            BM.mall().report("mall_installment_open_hawk_stage", stageExt)
            AppLogger.log("CashierTrackLog: section = mall_installment_open_hawk_stage, extras = ${GsonHelper.toJson(stageExt)}")
            CcUtils.showFloatingCashier(activity, viewCallback.viewModel)
            return
        }

        // Default entrance, kept whenever isSkipFinance is true because the branch below only
        // rewrites it when isSkipFinance is false.
        var entrance = "jw-06c"
        if (viewCallback.viewModel.isSkipFinance || viewCallback.viewModel.sourceCode == CashierSourceEnum.INSTALLMENT_DIALOG_CONFIRM.value) {
            if (!viewCallback.viewModel.isSkipFinance) {
                // Example: financeEntrance "jw-20" with prePageSource "FAVORITES_PAGE_NEW" gives
                // "jw-20-01"; a null servicePayExtraInfo gives an empty entrance.
                if (viewCallback.viewModel.sourceCode == CashierSourceEnum.INSTALLMENT_DIALOG_CONFIRM.value) {
                    val info = viewCallback.viewModel.servicePayExtraInfo
                    entrance = info?.financeEntrance ?: ""
                    if (info?.prePageSource == "FAVORITES_PAGE_NEW") {
                        entrance = "$entrance-01"
                    }
                } else {
                    entrance = ""
                }
            }
            // 有额度流转信息时先切换授信流程
            if (viewCallback.viewModel.sourceCode == CashierSourceEnum.INSTALLMENT_DIALOG_CONFIRM.value) {
                val instalmentRate = viewCallback.viewModel.instalmentRateLiveData.value
                // A null rate model is read as an empty string; if parsing gives no model or no
                // flowDTO, the credit flow starts directly instead of through the switch.
                val extraInfo = GsonHelper.fromJson(
                    instalmentRate?.originalExtraInfo.orEmpty(),
                    InstalmentRateExtraInfoModel::class.java,
                    "GsonHelper_fromJson"
                )
                if (extraInfo?.flowDTO != null) {
                    // With flowDTO present, the credit flow is switched first and
                    // CreditSwitchCallback receives the entrance and activity.
                    CreditFlowFacade2.creditFlowSwitch(
                        CreditSwitchCallback(viewCallback, entrance, activity)
                    )
                } else {
                    CashierSubmitPayViewCallback.startCreditFlow(viewCallback, entrance)
                }
            } else {
                CashierSubmitPayViewCallback.startCreditFlow(viewCallback, entrance)
            }

            // Set in every branch above, right after the credit flow is started.
            viewCallback.viewModel.hasNavigated = true
            viewCallback.viewModel.openAction = "open"
            val map = ArrayMap<String, Any?>(8).apply {
                put("method_code", PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode)
                put("behavior_id", viewCallback.viewModel.getBehaviorId())
                put("biz_order_id", viewCallback.viewModel.bizOrderId)
                put("activate_status", "start")
                put("opening_status", "unavailable")
            }
            SensorTracker.track("finance_app_click", "400002", "9190", map)
        } else {
            val bizScene: String
            val skipProcess: Boolean

            // Example: in a finance flow that is already opened, isCreditSwitch true gives
            // "jw-23b" and false gives "jw-06b"; not opened gives "jw-23" or "jw-06". Outside a
            // finance flow the service entrance is used, with "-01" for the favorites page.
            entrance = when {
                viewCallback.viewModel.isFinanceFlow ->
                    if (viewCallback.viewModel.isFinanceOpened) {
                        if (viewCallback.viewModel.isCreditSwitch) "jw-23b" else "jw-06b"
                    } else if (viewCallback.viewModel.isCreditSwitch) {
                        "jw-23"
                    } else {
                        "jw-06"
                    }

                else -> {
                    val info = viewCallback.viewModel.servicePayExtraInfo
                    val source = info?.financeEntrance ?: ""
                    if (info?.prePageSource == "FAVORITES_PAGE_NEW") {
                        "$source-01"
                    } else {
                        source
                    }
                }
            }

            // A null bizScene is sent as an empty scene to the PayFacade query; the
            // FinancialStageKit query does not take a scene.
            bizScene = viewCallback.viewModel.bizScene ?: ""
            // Unlike the bind-card payload, this one adds fqNum, a trial id and reissueOpenAcct
            // set to true.
            val extraInfo: String = FinanceExtraInfoHelper.toFinanceExtraInfoJson(
                bizOrderId = viewCallback.viewModel.bizOrderId,
                instalmentNum = viewCallback.viewModel.instalmentNum,
                skuId = viewCallback.viewModel.epaiRateLiveData.value?.skuId,
                fqNum = viewCallback.viewModel.epaiRateLiveData.value?.fqNum,
                financeInfo = viewCallback.viewModel.resolveFinanceInfo(),
                reissueOpenAcct = true,
                trialUuid = viewCallback.viewModel.getTrialUuid()
            )
            // These entrances are answered by PayFacade.queryProcessStatus, whose handler reopens
            // the floating cashier on success. Any other entrance, including an empty one, goes to
            // FinancialStageKit.queryProcessStatus instead. A "-01" suffix only matches where it is
            // listed, as with "jw-20-01".
            skipProcess = entrance == "jw-20" || entrance == "jw-20-01" ||
                    entrance == "jw-06" ||
                    entrance == "jw-06b" ||
                    entrance == "jw-06c" ||
                    entrance == "jw-23" || entrance == "jw-23b" || entrance == "jw-24" ||
                    entrance == "jw-24-01" || entrance == "jw-25"

            if (skipProcess) {
                // ProcessStatusHandler gets everything needed to continue the opening flow itself;
                // OpenResultCallback only reacts to its final success or failure.
                PayFacade.queryProcessStatus(
                    source = entrance,
                    scene = bizScene,
                    callback = ProcessStatusHandler(
                        activity = activity,
                        entrance = entrance,
                        bizScene = bizScene,
                        extraInfo = extraInfo,
                        isCreditSwitch = viewCallback.viewModel.isCreditSwitch,
                        fqNum = viewCallback.viewModel.epaiRateLiveData.value?.fqNum,
                        bizOrderId = viewCallback.viewModel.bizOrderId,
                        onProcessSuccess = OpenResultCallback(viewCallback)
                    ).withoutToast()
                )
            } else {
                // This path passes the activity, entrance and extraInfo only; isCreditSwitch,
                // fqNum and bizOrderId are not passed separately.
                FinancialStageKit.queryProcessStatus(
                    activity = activity,
                    financeEntrance = entrance,
                    extraInfoModelJsonStr = extraInfo
                )
            }
            viewCallback.viewModel.hasNavigated = true
            viewCallback.viewModel.openAction = "open"
            val map = ArrayMap<String, Any?>(8).apply {
                put("method_code", PayMethodEnum.PAY_METHOD_ENUM_JWPAY.methodCode)
                put("behavior_id", viewCallback.viewModel.getBehaviorId())
                put("biz_order_id", viewCallback.viewModel.bizOrderId)
                put("activate_status", "start")
                put("opening_status", "unavailable")
            }
            SensorTracker.track("finance_app_click", "400002", "9190", map)
        }
        // Reset after either branch has started its flow, so a later call picks "jw-23" or
        // "jw-23b" only if something sets the flag again; the early return for a missing skuId
        // leaves it unchanged.
        viewCallback.viewModel.isCreditSwitch = false
        viewCallback.viewModel.alternativePayMethodConsult(
            CashierCancelPayDialogStageEnum.PRE_PAYMENT.value
        )
    }


    fun postRefreshEvent() {
        // Posts on the bus owned by this activity, so only listeners registered with the same
        // owner receive the refresh.
        PageEventBus.getInstanceFromOwner(viewCallback.activity)
            .post(PayRefreshEvent())
    }

    fun openOrderSublist() {
        // 拦截点击事件
        if (CashierSubmitPayViewCallback.interceptPayClick(viewCallback, bizTag)) {
            return
        }
        val orderNo = viewCallback.viewModel.orderNo
        // orderNo is preferred for tracking; an empty orderNo falls back to bizOrderId.
        val value = orderNo.ifEmpty {
            viewCallback.viewModel.bizOrderId
        }

        // sendSensor
        val map = ArrayMap<String, Any?>(8).apply {
            put("order_id", value)
            put("content_title", "")
            put("sublist_type", "2")
        }
        SensorTracker.track("finance_app_click", "400002", "6038", map)
        // The dialog is opened only after the click is tracked; the flag true is passed as given
        // to SceneCodeHelper.
        SceneCodeHelper.launchSceneDialog(
            viewCallback.activity,
            viewCallback.viewModel,
            true
        )
        viewCallback.viewModel.hasNavigated = true
        viewCallback.viewModel.alternativePayMethodConsult(
            CashierCancelPayDialogStageEnum.PRE_PAYMENT.value
        )
    }

    /**
     * Reopens the floating cashier only on success; a failed process status leaves the screen as
     * it is.
     */
    class OpenResultCallback(
        private val viewCallback: CashierSubmitPayViewCallback
    ) : StatusChangeListener {
        override fun onChanged(isSuccess: Boolean) {
            if (isSuccess) {
                CcUtils.showFloatingCashier(
                    viewCallback.activity,
                    viewCallback.viewModel
                )
            }
        }
    }

    /**
     * Unlike the other actions, this one does not check interceptPayClick and does not set
     * hasNavigated or track a click.
     */
    fun payByWechatFriend() {
        val host = HostManager.getH5Url()
        val orderNo = viewCallback.viewModel.orderNo
        val ticket = viewCallback.viewModel.cashierModelLiveData.value?.ticket
        val orderNum = viewCallback.viewModel.orderNo
        // The logged ticket may read "null", while the page below receives an empty string when no
        // ticket is loaded.
        AppLogger.log("CashierTrackLog: 跳转微信好友代付, url = ${host}hybird/h5merchant/findOtherPay?orderNo=$orderNo&ticket=$ticket, orderNum = $orderNum")
        // hasWxScore is true when the cashier lists the WeChat score method; wxScoreUnsigned is
        // true when the user has not signed it; both go to the friend-pay page.
        val hasWxScore =
            viewCallback.viewModel.findPayMethod(PayMethodEnum.PAY_METHOD_ENUM_WX_SCORE_PAY) != null
        val wxScoreUnsigned = !viewCallback.viewModel.isWxScoreSigned()
        CcUtils.startWeChatFriendPayPage(
            viewCallback.activity,
            viewCallback.viewModel.cashierModelLiveData.value?.ticket.orEmpty(),
            viewCallback.viewModel.orderNo,
            viewCallback.viewModel.bizOrderId,
            hasWxScore,
            wxScoreUnsigned,
            viewCallback.viewModel
        )
        viewCallback.viewModel.alternativePayMethodConsult(
            CashierCancelPayDialogStageEnum.PRE_PAYMENT.value
        )
    }
}
