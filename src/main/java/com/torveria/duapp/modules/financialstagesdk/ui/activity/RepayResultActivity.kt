/*
 * Shows the outcome of a repayment in one of two layouts, chosen by whether an installment result
 * JSON was passed in. Without that JSON, the single-repayment path shows a processing state,
 * starts a redirect timer and polls the repayment status through a callback object. With it, the
 * parsed model is rendered at once; if the model is still applying, the page keeps polling the
 * installment result until a success or failure arrives. Both paths call bindResult, which records
 * currentStatus for back handling and hawk extras. Timers and the polling loop end through
 * stopPolling and cancelTimers, which onDestroy calls.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.reflect.TypeToken
import com.melnetec.seller.R
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.FinanceCommonDialogPageSource
import com.torveria.duapp.modules.financialstagesdk.SceneRepayStatus
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsRepayReslutBinding
import com.torveria.duapp.modules.financialstagesdk.helper.AlipayDeductSignDialogHelper
import com.torveria.duapp.modules.financialstagesdk.helper.FinancePopWindowDialogHelper
import com.torveria.duapp.modules.financialstagesdk.helper.PopWindowExposureReporter
import com.torveria.duapp.modules.financialstagesdk.model.FinancePopWindowModel
import com.torveria.duapp.modules.financialstagesdk.model.FinishRepayActivityEvent
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentResultModel
import com.torveria.duapp.modules.financialstagesdk.model.repay.RepaymentConfirmInstallmentStatus
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import com.torveria.duapp.modules.financialstagesdk.utils.extension.getFormattedString
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.resource.ResourceStrings
import org.greenrobot.eventbus.EventBus
import timer.TickTimer

/**
 * 还款结果页
 */
@Route(path = "/financial_stage/InstallmentRepaymentResult")
class RepayResultActivity : BaseCoreActivity() {

    /**
     * Gets its exposure notified in onResume while pendingExposure is set, and gets its extra data
     * refreshed on every bindResult; each use is null-checked, so nothing happens while it is
     * unset.
     */
    var hawkModuleView: HawkModuleView? = null

    @Autowired(name = "repayNo")
    @JvmField
    var repayNo: String? = null

    @Autowired
    @JvmField
    var fundChannelCode: String? = null

    /**
     * JSON text of an installment result; being non-empty is what selects the bill installment
     * layout in initData.
     */
    @Autowired
    @JvmField
    var installmentResult: String? = null

    @Autowired
    @JvmField
    var pageSource: String? = null

    @Autowired(name = "repay_type")
    @JvmField
    var repayType: String? = null

    @Autowired(name = "container_type")
    @JvmField
    var containerType: String? = null

    /**
     * Case name sent with each installment poll; null or empty falls back to billInstallmentFloat.
     */
    @Autowired(name = "repayCase")
    @JvmField
    var repayCase: String? = null

    /**
     * Only its operation spm object is read, serialized into both exposure reports; the dialogs
     * use the popWindow carried on each RepayResult instead.
     */
    @Autowired
    @JvmField
    var popWindowModel: FinancePopWindowModel? = null

    lateinit var binding: ActivityFsRepayReslutBinding

    /**
     * Created only on the applying branch of the installment path; stopPolling cancels it.
     */
    var countDownTimer: CountDownTimer? = null

    var redirectTimer: CountDownTimer? = null

    var tickTimer: TickTimer? = null

    /**
     * Read only in initViewForSingleRepayResult, so setting it false before initData skips the
     * single-repayment status poll.
     */
    var shouldPoll = true
    var pendingExposure = false
    /**
     * Mirrors the status last passed to bindResult: 1 before any result arrives, and 9 (failure)
     * suppresses the finish event on back.
     */
    var currentStatus = 1

    /**
     * Set after the first processDialog call, so a popup is offered at most once per activity.
     */
    var dialogShown = false

    /**
     * Ends the self-repeating installment poll; once true, onFinish no longer issues the next
     * request.
     */
    var pollingStopped = false

    var isBillInstallment = false

    /**
     * Parsed on first access from installmentResult and cast as nullable;
     * initViewForBillInstallmentResult and onResume both read this one cached instance.
     */
    private val repaymentConfirmInstallmentResultModel by lazy {
        GsonHelper.fromJson(installmentResult,
            object : TypeToken<RepaymentConfirmInstallmentResultModel>() {}.type,
            "GsonHelper_fromJson") as RepaymentConfirmInstallmentResultModel?
    }

    /**
     * Assigned only through showResult; reportRepayResult returns early while it is null.
     */
    var repayResult: RepayResult? = null
    

    /**
     * The inflated binding is stored in the lateinit field before it is returned, because every
     * later view update goes through that field.
     */
    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityFsRepayReslutBinding.inflate(layoutInflater, parent, false).also {
        binding = it
    }

    override fun initView() {
    }

    /**
     * Chooses the layout and the path in one place; the two result layouts are never visible
     * together.
     */
    override fun initData(savedInstanceState: Bundle?) {
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // Any non-empty string counts, even one that fails to parse; the installment path then
        // runs with a null model.
        isBillInstallment = installmentResult.isNullOrEmpty().not()
        binding.layoutRepayResult.visibility = if (isBillInstallment.not()) View.VISIBLE else View.GONE
        binding.layoutInstallmentResult.visibility =
            if (isBillInstallment) View.VISIBLE else View.GONE

        if (isBillInstallment) {
            initViewForBillInstallmentResult()
        } else {
            initViewForSingleRepayResult()
        }
    }

    fun initViewForSingleRepayResult() {
        // Re-reads the repay number directly from the intent, overwriting any injected value
        // before the poll below uses it.
        repayNo = intent.getStringExtra("repayNo")
        // Status 1 draws the processing state: the retry button is hidden until a failure (status
        // 9) shows it.
        val repayResult = RepayResult(this.repayNo ?: "", 1, 0)
        bindResult(repayResult)
        binding.img.load(ImageUrls.APPLYING_ICON_URL).start()

        // The timer is given this activity; cancelTimers cancels it together with the others.
        redirectTimer = RepayResultCountdownTimer(this)
        redirectTimer?.start()

        // 仅在 shouldPoll 为 true 时查询还款状态
        this.repayNo?.let { repayNo ->
            if (shouldPoll) {
                FinancialStageFacade.pollRepay(
                    repayNo,
                    SceneRepayStatus.SCENE_REPAY_RESULT.queryScene,
                    RepayResultCallback(this)
                )
            }
        }

        binding.tvToRepay.setOnClickListener(
            RepayResultCloseClickListener(this)
        )
    }

    /**
     * Sets up the resubmit button, then branches on the parsed status. Success and failure are
     * final and mark polling as stopped. Applying shows a 10-second notice, starts the polling
     * loop and starts a countdown timer.
     */
    fun initViewForBillInstallmentResult() {
        val model = repaymentConfirmInstallmentResultModel

        binding.tvInstallmentResubmit.setDefaultClickListener {
            // Looks up the bill center class by name; a missing class is caught and becomes null
            // instead of crashing the click.
            val billCenterClass: Class<*>? = try {
                Class.forName(
                    "com.torveria.duapp.modules.du_mall_customer.ui.BillCenterHomeActivity")
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // When the bill center class loads and is in the activity stack, finishing is enough. If the
            // class is missing, Class.forName throws, the result is null, and the bill center page
            // is opened by route before finishing.
            @Suppress("UNCHECKED_CAST")
            when (billCenterClass != null && com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(billCenterClass as Class<out android.app.Activity>)) {
                true -> finish()
                else -> {
                    ARouter.getInstance().build("/financial_stage/BillCenterPage").navigation(this)
                    finish()
                }
            }
        }
        toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_id)

        // Takes the repay number from the model, so the polls and onResume below use it; a null
        // model leaves it null.
        repayNo = model?.repayNo

        when {
            model?.status == RepaymentConfirmInstallmentStatus.SUCCESS.status -> {
                val result = RepayResult(repayNo ?: "", 2, 0)
                bindResult(result)
                // The popup uses a separate RepayResult carrying the model's popWindow, because
                // the one bound above has none.
                processDialog(
                    RepayResult(
                        model.repayNo,
                        0,
                        0,
                        popWindow = model.popWindow
                    )
                )
                // Marks polling stopped even though no poll is running yet, so a later onFinish
                // cannot restart the loop.
                stopPolling()
                showRepaySuccess(model.statusDesc)
            }
            model?.status == RepaymentConfirmInstallmentStatus.FAIL.status -> {
                val result = RepayResult(repayNo ?: "", 9, 0)
                bindResult(result)
                stopPolling()
                showRepayFailed(model.statusDesc)
            }
            // If the status matches none of the three branches, nothing is bound and no polling
            // starts.
            model?.status == RepaymentConfirmInstallmentStatus.APPLYING.status -> {
                val result = RepayResult(repayNo ?: "", 1, 0)
                bindResult(result)

                showApplying(10)

                pollInstallmentResult()

                countDownTimer = RepayResultCountDownTimer(this).apply {
                    start()
                }
            }
        }
    }

    fun showRepaySuccess(statusDesc: String?) {
        binding.ivInstallmentStatus.load(ImageUrls.APPLY_SUCCESS_ICON_URL).start()
        binding.tvInstallmentStatus.text = getString(R.string.repayment_success2)
        binding.tvInstallmentStatusDesc.text = statusDesc ?: ""
        binding.tvInstallmentResubmit.visibility = View.GONE
    }

    fun showApplying(seconds: Long) {
        binding.ivInstallmentStatus.load(ImageUrls.APPLYING_ICON_URL).start()
        binding.tvInstallmentStatus.text = getString(R.string.repay_processing)
        // Puts the given seconds into the localized message; for example, 10 is shown as "10" in
        // the text.
        binding.tvInstallmentStatusDesc.text = getFormattedString(R.string.fs_the_status_will_be_inquired_in, seconds.toString())
        binding.tvInstallmentResubmit.visibility = View.GONE
    }

    fun showRepayFailed(statusDesc: String?) {
        binding.ivInstallmentStatus.load(ImageUrls.APPLY_FAIL_ICON_URL).start()
        binding.tvInstallmentStatus.text = getString(R.string.repayment_failed)
        binding.tvInstallmentStatusDesc.text = statusDesc ?: ""
        binding.tvInstallmentResubmit.visibility = View.VISIBLE
    }

    /**
     * Each request's onFinish issues the next one, so polling continues back to back, with no
     * delay, until stopPolling sets pollingStopped. An applying status changes nothing in the UI;
     * that request only ends and the loop repeats.
     */
    fun pollInstallmentResult() {
        // 账单分期的状态查询，repayCase 为空时使用 billInstallmentFloat；未停止轮询时在请求结束后再次查询
        FinancialStageFacade.installmentResult(
            repayNo ?: "",
            fundChannelCode,
            repayCase?.ifEmpty { "billInstallmentFloat" } ?: "billInstallmentFloat",
            object : BaseNetCallback<RepaymentConfirmInstallmentResultModel>(this) {
                // Success binds status 2, offers the popup and stops polling; failure binds status
                // 9 and stops polling. A null body is ignored, and the loop goes on.
                override fun onSuccess(data: RepaymentConfirmInstallmentResultModel?) {
                    super.onSuccess(data)
                    data?.let {
                        if (it.status == RepaymentConfirmInstallmentStatus.SUCCESS.status) {
                            val result = RepayResult(repayNo ?: "", 2, 0)
                            bindResult(result)
                            processDialog(RepayResult(it.repayNo, 0, 0, popWindow = it.popWindow))
                            stopPolling()
                            showRepaySuccess(it.statusDesc)
                        } else if (it.status == RepaymentConfirmInstallmentStatus.FAIL.status) {
                            val result = RepayResult(repayNo ?: "", 9, 0)
                            bindResult(result)
                            stopPolling()
                            showRepayFailed(it.statusDesc)
                        }
                        reportInstallmentStatus(it)
                    }
                }

                override fun onFinish() {
                    super.onFinish()
                    // Runs after every request, failed ones included, so a network error does not
                    // end the loop; only pollingStopped does.
                    if (pollingStopped.not()) {
                        pollInstallmentResult()
                    }
                }
            }.withoutToast()
        )
    }

    /**
     * Cancels the countdown before setting the flag; both stay idempotent when called again from
     * cancelTimers.
     */
    fun stopPolling() {
        countDownTimer?.cancel()
        pollingStopped = true
    }

    fun reportInstallmentStatus(resultModel: RepaymentConfirmInstallmentResultModel?) {
        // Any status other than success or failure returns here, so nothing is tracked for an
        // applying result or a null model.
        val status = if (resultModel?.status == RepaymentConfirmInstallmentStatus.SUCCESS.status || resultModel?.status == RepaymentConfirmInstallmentStatus.FAIL.status)
            resultModel?.status else return
        val txt = when (status) {
            RepaymentConfirmInstallmentStatus.APPLYING.status -> "分期处理中"
            RepaymentConfirmInstallmentStatus.SUCCESS.status -> "账单已分期"
            RepaymentConfirmInstallmentStatus.FAIL.status -> "分期还款确认失败"
            else -> ""
        }
        FinanceSensorPointMethod.trackAppExposure_1532(containerType ?: "",
                txt,
                repayType ?: "",
                GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject), pageSource ?: "")
    }

    /**
     * Shows at most one popup: the Alipay deduct-sign dialog when isAliSignFree is true, otherwise
     * the common dialog when isCommonDialog is true. Each is followed by an exposure report.
     */
    fun processDialog(repayResult: RepayResult) {
        if (dialogShown) return
        val popWindowModel = repayResult.popWindow
        if (popWindowModel?.isAliSignFree == true) {
            // With no dialog model this returns before dialogShown is set, so a later call may
            // still show a popup.
            val alipayDeductDialogModel = popWindowModel.alipayDeductDialogModel ?: return
            AlipayDeductSignDialogHelper.showAlipayDeductDialog(
                    this,
                    alipayDeductDialogModel,
                    {
                        // Click tracking sends the right button title and the financeEntrance
                        // value when that value is a String, else an empty string.
                        FinanceSensorPointMethod.trackAppClick_3485(
                                alipayDeductDialogModel.rightBtnTitle ?: "",
                                popWindowModel.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
                                GsonHelper.toJson(popWindowModel.operationInfo?.operationSpmObject),
                                FinanceCommonDialogPageSource.FQ_REPAYMENT_RESULT_PAGE.pageSource
                        )
                    },
                    {
                        FinanceSensorPointMethod.trackAppPageview_3485(
                                FinanceCommonDialogPageSource.FQ_REPAYMENT_RESULT_PAGE.pageSource,
                                popWindowModel.operationInfo?.operationSpmObject?.get("financeEntrance") as? String ?: "",
                                GsonHelper.toJson(popWindowModel.operationInfo?.operationSpmObject)
                        )
                    })
            showPopWindowExposure(repayResult)
        } else if (popWindowModel?.isCommonDialog == true) {
            FinancePopWindowDialogHelper.showCommonDialog(supportFragmentManager, popWindowModel,
                    FinanceCommonDialogPageSource.FQ_REPAYMENT_RESULT_PAGE.pageSource)
            showPopWindowExposure(repayResult)
        }
        // Also set when neither flag is true, so a popup-free result still uses up the one chance.
        dialogShown = true
    }

    fun showPopWindowExposure(repayResult: RepayResult) {
        val popWindow = repayResult.popWindow
        // Passes the nested counting scene code, or an empty string when any link in that chain is
        // null.
        PopWindowExposureReporter.reportPopExposure(this,
                repayResult.popWindow,
                popWindow?.operationInfo?.operationInfo?.countingSceneCode ?: "")
    }

    /**
     * 还款结果页埋点上报
     */
    fun reportRepayResult() {
        // A null result or any status other than 2 or 9 returns without tracking.
        if ((repayResult?.status == 2 || repayResult?.status == 9).not()) return
        // Only these two repay types are reported; for others the method does nothing after the
        // status check.
        if (repayType == "min_pay" || repayType == "standard_repay") {
            val txt = if (repayResult?.status == 2) "还款成功" else "还款失败"
            FinanceSensorPointMethod.trackAppExposure_1532(containerType ?: "", txt, repayType ?: "",
                    GsonHelper.toJson(popWindowModel?.operationInfo?.operationSpmObject), pageSource ?: "")
        }
    }

    /**
     * Renders the single-repayment layout for a status and records it. Status 2 and status 4 post
     * a finish event; status 2 also posts a success event. Credit tips show for any status that
     * carries them.
     */
    fun bindResult(repayResult: RepayResult) {
        // Stored before updateHawkExtra, which serializes currentStatus into the hawk extra data.
        currentStatus = repayResult.status

        updateHawkExtra()

        // Statuses other than 1, 2, 4 and 9 leave the main views as they were and only update the
        // credit tip.
        when (currentStatus) {
            1 -> {
                binding.tv1.setText(2131757283)
                binding.tvToRepay.visibility = View.GONE
            }
            2 -> {
                EventBus.getDefault().post(FinishRepayActivityEvent())
                EventBus.getDefault().post(RepaySuccessEvent())
                // Replaces the hierarchy and clears the controller before loading, so the success
                // icon does not reuse the earlier image's drawee state.
                binding.img.hierarchy = binding.img.buildHierarchy()
                binding.img.controller = null
                binding.img.load(ImageUrls.APPLY_SUCCESS_ICON_URL).start()
                binding.tv1.setText(R.string.repayment_success)
                // The localized amount label is joined with the formatted amount through a single
                // %s slot.
                binding.tv2.text = String.format(
                    ResourceStrings.getString(R.string.repayment_amount) + "%s",
                    FsStringUtils.formatMoney(repayResult.amount)
                )

                binding.tvToRepay.visibility = View.GONE
            }
            4 -> {
                EventBus.getDefault().post(FinishRepayActivityEvent())
                binding.img.load(ImageUrls.APPLYING_ICON_URL).start()

                binding.tv1.setText(R.string.repay_result_canceled_title)
                binding.tv2.setText(R.string.repay_result_canceled)
                binding.tvToRepay.visibility = View.GONE
            }
            9 -> {
                binding.img.load(ImageUrls.APPLY_FAIL_ICON_URL).start()

                binding.tv1.setText(2131757278)
                // Falls back to the generic failure text when the reason is null or empty.
                binding.tv2.text = if (repayResult.repayFailReason.isNullOrEmpty()) resources.getString(R.string.repay_result_failed) else repayResult.repayFailReason

                binding.tvToRepay.visibility = View.VISIBLE
            }
        }
        if (repayResult.creditTip.isNullOrEmpty().not()) {
            binding.tvCreditTips.visibility = View.VISIBLE
            binding.tvCreditTips.text = repayResult.creditTip ?: ""
        } else {
            binding.tvCreditTips.visibility = View.GONE
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // On failure the repay flow gets no finish event, so the earlier repay page stays open
        // after going back.
        if (currentStatus != 9) {
            EventBus.getDefault().post(FinishRepayActivityEvent())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelTimers()
    }

    /**
     * Tracks a pageview each time the page resumes: once for the installment path and again for
     * the two reported repay types. Then it asks for loan banner info whenever a repay number is
     * known.
     */
    override fun onResume() {
        super.onResume()
        if (isBillInstallment) {
            FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "1532")
            reportInstallmentStatus(repaymentConfirmInstallmentResultModel)
        }
        if (repayType == "min_pay" || repayType == "standard_repay") {
            FinancialStageKit.config.sdkTask?.trackDefault(null, "finance_app_pageview", "1532")
            reportRepayResult()
        }
        if (pendingExposure) {
            hawkModuleView?.notifyExposure()
        }
        repayNo?.let {
            // Cleared before the request, so the exposure above fires only on the resume that
            // follows a set flag.
            pendingExposure = false
            FinancialStageFacade.repayResultLoanInfo(it, RepayResultLoanBannerCallback(this).withoutToast())
        }
    }

    /**
     * Keeps the hawk module's extra data in step with the current status; the repay type is always
     * sent as REPAYMENT, whatever repayType holds.
     */
    fun updateHawkExtra() {
        val statusParam = currentStatus.toString()
        val repayTypeName = "REPAYMENT"

        val extraMap = mapOf(
            "status" to statusParam,
            "repay_type" to repayTypeName
        )
        val extra = GsonHelper.toJson(extraMap)
        hawkModuleView?.updateExtraData(extra)
    }

    /**
     * Stops every timer and ends the installment polling loop; onDestroy calls it so nothing keeps
     * polling after the page is gone.
     */
    fun cancelTimers() {
        tickTimer?.cancel()
        redirectTimer?.cancel()
        stopPolling()
    }

    /** The repay number that the timers build their local results for. */
    val repayId: String
        get() = repayNo ?: ""

    /** Set when the installment countdown ran out before a final status came. */
    @JvmField
    var timeoutReached = false

    /**
     * The one path that also stores the result, which makes it visible to reportRepayResult.
     */
    fun showResult(result: RepayResult) {
        repayResult = result
        bindResult(result)
    }

    /** The redirect countdown is over: no further status is waited for. */
    fun onCountdownFinished() {
        cancelTimers()
    }

    /**
     * Redraws the applying message with the given number of seconds.
     */
    fun updateCountdown(seconds: Long) {
        showApplying(seconds)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_VALUE = 0
    }
}
