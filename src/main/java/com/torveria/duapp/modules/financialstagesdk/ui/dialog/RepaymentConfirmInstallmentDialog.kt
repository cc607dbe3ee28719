/*
 * A bottom dialog shows the installment plan picked in the shared RepaymentViewModel: amount, term
 * count, per-period amount, a fee with the original struck through, rate, first pay date and
 * coupon tips. It submits the plan through FinancialStageFacade.confirmInstallment. One confirm
 * button serves three states kept in installmentStatus (confirm, success, failed), and each state
 * swaps the visible sections, the button text and the click handler. Every close path cancels
 * countDownTimer and then runs handleDismissResult. That call finishes the host activity after
 * success, or flags a repayment refresh after failure. Exposure and click tracking both report the
 * current status.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog

import android.content.DialogInterface
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.VisibilityListener
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.core.BasePlaceholderLayout
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.darktheme.shapeview.ShapeLinearLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit
import com.torveria.duapp.modules.financialstagesdk.cashloan.model.FinanceCashLoanExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.databinding.DialogFsRepaymentConfirmInstallmentBinding
import com.torveria.duapp.modules.financialstagesdk.dialog.base.FsBaseDialogFragment
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsIconFontTextView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.RepaymentViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.ColoredTextUtils
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import events.EventDispatcher as EventBusHelper
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.resource.ResourceStrings
import app.safety.SafetyUtil

/**
 * 分期申请弹框确认
 */
class RepaymentConfirmInstallmentDialog: FsBaseDialogFragment(), VisibilityListener {

    /**
     * Has the same value, 0, as InstallmentStatus.CONFIRM.status.
     */
    companion object {
        const val CONFIRM_STATUS = 0
    }

    /**
     * Scoped to the activity, so the dialog reads the plan, year, month and fund channel set by
     * the host screen, and writes the refresh flag back to it.
     */
    private val viewModel: RepaymentViewModel by activityViewModels()

    /**
     * Assigned only in onCreateViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogFsRepaymentConfirmInstallmentBinding

    /**
     * Sent by queryInstallmentResult; a null value is sent as an empty string.
     */
    var installmentNo: String? = null

    /**
     * Starts as CONFIRM (0) and changes only in showInstallmentSuccessView (1) or
     * showInstallmentFailedView (2); tracking and dismiss handling branch on it.
     */
    private var installmentStatus = InstallmentStatus.CONFIRM.status

    /**
     * Holds the timer started on success; every close path cancels it so it does not keep ticking
     * after the dialog is gone.
     */
    var countDownTimer: CountDownTimer? = null

    var closeTimer: CountDownTimer? = null

    var pendingRefresh = false

    /** Set once polling got a final status (success or failure); polling stops there. */
    var finished = false

    /**
     * Read from the "marketingInfo" argument in onBindView and forwarded inside
     * FinanceCashLoanExtraInfoModel when confirming.
     */
    private var marketingInfo: String? = null

    override fun getThemeResId(): Int {
        return 2131820935
    }

    /**
     * Fills the rows from preTrialResult and the selected term. If no term is selected, or no
     * calList entry has that term, only the amount and close button are set, and the confirm
     * button gets no listener.
     */
    override fun onBindView(view: View?) {
        arguments?.let {
            marketingInfo = it.getString("marketingInfo")
        }
        binding.ivClose.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                // Debounce: a click within 500 ms of the last accepted one is ignored but still
                // tracked. Clicks at 1000, 1300 and 1600 ms go accepted, ignored (300 < 500),
                // accepted (600 from 1000).
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        val preTrialResult = viewModel.preTrialResult
        // A missing preTrialResult shows a formatted 0.
        binding.tvInstallmentAmount.text = FsStringUtils.formatMoney(preTrialResult?.installmentableAmount ?: 0L)
        viewModel.currentSelectedTerm.value?.let { terms ->
            binding.tvInstallmentPeriods.text = terms.toString() + ResourceStrings.getString(2131757211)
            // Takes the first calList entry whose terms equal the selected term; later duplicates
            // are ignored.
            preTrialResult?.calList?.firstOrNull { it.terms == terms }?.let { calItem ->
                binding.tvPeriodsAmount.text = calItem.perPeriodDueAmount?.let { FsStringUtils.formatMoney(it) } ?: ""
                binding.tvService.text = SpannedString(SpannableStringBuilder().apply {
                    // The label is followed by the discounted fee duePerPeriodDueFeeAmount, or by
                    // nothing when it is null.
                    append(ResourceStrings.getString(2131755614) + (calItem.duePerPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) } ?: ""))
                    // Nulls count as 0 here. With due 300 and original 500, 500 > 300, so a space
                    // and the original fee are appended. With equal values nothing is added.
                    if ((calItem.perPeriodDueFeeAmount ?: 0L) > (calItem.duePerPeriodDueFeeAmount ?: 0L)) {
                        append(" ")
                        val span = StrikethroughSpan()
                        // Start is taken after the space, so the strikethrough covers only the
                        // original amount.
                        val start = length
                        append(calItem.perPeriodDueFeeAmount?.let { FsStringUtils.formatMoney(it) } ?: "")
                        setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    } else {
                        append("")
                    }
                })
                binding.tvRate.text = calItem.yearRateDesc ?: ""
                // The first repayment date is taken from the first termDetails entry.
                binding.tvFirstRepayDate.text = calItem.termDetails?.firstOrNull()?.formattedPayTime ?: ""
                // Confirm-state handler; the result views replace it with one that only dismisses.
                binding.btnConfirm.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime: Long = 0

                    @SensorsDataInstrumented
                    override fun onClick(v: View?) {
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        // Tracked before the request, using the button text of the current state.
                        trackInstallmentClick()
                        // Term and discountInfo are looked up again at click time rather than
                        // taken from calItem. A null term sends 0 terms and a null discount. The
                        // callback receives this dialog.
                        FinancialStageFacade.confirmInstallment(
                            viewModel.year,
                            viewModel.month,
                            viewModel.currentSelectedTerm.value ?: 0,
                            viewModel.preTrialResult?.installmentableAmount ?: 0L,
                            viewModel.fundChannelCode ?: "",
                            viewModel.currentSelectedTerm.value?.let { currentTerms ->
                                viewModel.preTrialResult?.calList?.firstOrNull { it.terms == currentTerms }?.discountInfo
                            },
                            FinanceCashLoanExtraInfoModel(
                                marketingInfo = marketingInfo
                            ),
                            callback = RepaymentConfirmCallback(this@RepaymentConfirmInstallmentDialog)
                        )
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
                // 优惠券提示
                val tipList = preTrialResult?.repayCouponTipDTO?.contentList
                // A null or empty tip list hides the tips line.
                if (tipList.isNullOrEmpty()) {
                    binding.tvRepayCouponTips.visibility = View.GONE
                } else {
                    binding.tvRepayCouponTips.visibility = View.VISIBLE
                    ColoredTextUtils.setColoredText(binding.tvRepayCouponTips, tipList)
                }
            }
        }
    }

    /**
     * Each required child is looked up in order, and missingId is updated before each lookup. When
     * a lookup returns null, return@run leaves the block with missingId naming that view, and its
     * resource name goes into the exception. The locals only check that each view is present; the
     * binding itself comes from bind(view).
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493233, container, false)
        // 依次查找布局中的子 View，缺少任意一个时抛出带资源名的异常
        var missingId = R.id.btnConfirm
        run {
            val btnConfirm = ViewBindings.findChildViewById<TextView>(view, R.id.btnConfirm) ?: return@run
            missingId = R.id.clInstallmentDetail
            val clInstallmentDetail = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.clInstallmentDetail) ?: return@run
            missingId = R.id.ivClose
            val ivClose = ViewBindings.findChildViewById<FsIconFontTextView>(view, R.id.ivClose) ?: return@run
            missingId = R.id.ivResult
            val ivResult = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivResult) ?: return@run
            missingId = R.id.lineAmount
            val lineAmount = ViewBindings.findChildViewById<View>(view, R.id.lineAmount) ?: return@run
            missingId = R.id.lineEvery
            val lineEvery = ViewBindings.findChildViewById<View>(view, R.id.lineEvery) ?: return@run
            missingId = R.id.linePeriods
            val linePeriods = ViewBindings.findChildViewById<View>(view, R.id.linePeriods) ?: return@run
            missingId = R.id.lineRepayDate
            val lineRepayDate = ViewBindings.findChildViewById<View>(view, R.id.lineRepayDate) ?: return@run
            missingId = R.id.llResult
            val llResult = ViewBindings.findChildViewById<LinearLayout>(view, R.id.llResult) ?: return@run
            missingId = R.id.placeholderLayout
            val placeholderLayout = ViewBindings.findChildViewById<BasePlaceholderLayout>(view, R.id.placeholderLayout) ?: return@run
            missingId = R.id.tvEveryPeriodsTitle
            val tvEveryPeriodsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvEveryPeriodsTitle) ?: return@run
            missingId = R.id.tvFirstRepayDate
            val tvFirstRepayDate = ViewBindings.findChildViewById<TextView>(view, R.id.tvFirstRepayDate) ?: return@run
            missingId = R.id.tvFirstRepayDateTitle
            val tvFirstRepayDateTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvFirstRepayDateTitle) ?: return@run
            missingId = R.id.tvInstallmentAmount
            val tvInstallmentAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentAmount) ?: return@run
            missingId = R.id.tvInstallmentAmountTitle
            val tvInstallmentAmountTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentAmountTitle) ?: return@run
            missingId = R.id.tvInstallmentPeriods
            val tvInstallmentPeriods = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentPeriods) ?: return@run
            missingId = R.id.tvInstallmentPeriodsTitle
            val tvInstallmentPeriodsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvInstallmentPeriodsTitle) ?: return@run
            missingId = R.id.tvPeriodsAmount
            val tvPeriodsAmount = ViewBindings.findChildViewById<TextView>(view, R.id.tvPeriodsAmount) ?: return@run
            missingId = R.id.tvRate
            val tvRate = ViewBindings.findChildViewById<TextView>(view, R.id.tvRate) ?: return@run
            missingId = R.id.tvRepayCouponTips
            val tvRepayCouponTips = ViewBindings.findChildViewById<TextView>(view, R.id.tvRepayCouponTips) ?: return@run
            missingId = R.id.tvResultSubtitle
            val tvResultSubtitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultSubtitle) ?: return@run
            missingId = R.id.tvResultTitle
            val tvResultTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvResultTitle) ?: return@run
            missingId = R.id.tvService
            val tvService = ViewBindings.findChildViewById<TextView>(view, R.id.tvService) ?: return@run
            // Returns from onCreateViewBinding itself, so the throw below runs only after a failed
            // lookup.
            return DialogFsRepaymentConfirmInstallmentBinding.bind(view).also { binding = it }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Runs after the base layout. It sets the height to 60% of DimenUtils.heightPixels (2000 px
     * gives 1200), full width, pinned to the bottom. With no dialog window it returns without
     * change.
     */
    override fun applyWindowLayout() {
        super.applyWindowLayout()
        val window: Window = dialog?.window ?: return
        val wlp: WindowManager.LayoutParams = window.attributes
        wlp.height = (DimenUtils.heightPixels * 0.6).toInt()
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT
        wlp.gravity = Gravity.BOTTOM
        window.attributes = wlp
    }

    /**
     * Queries the outcome for installmentNo and the fund channel; the poll callback receives this
     * dialog and is built with withoutToast.
     */
    fun queryInstallmentResult() {
        FinancialStageFacade.installmentResult(
            installmentNo ?: "",
            viewModel.fundChannelCode,
            callback = RepaymentConfirmPollCallback(this).withoutToast())
    }

    /**
     * Hides the details, close icon and button, so the user can neither close nor resubmit while
     * waiting. The subtitle gets the seconds appended, for example 3 gives "(3s)".
     * installmentStatus is not changed.
     */
    fun showCountdown(second: Long) {
        binding.llResult.visibility = View.VISIBLE
        binding.clInstallmentDetail.visibility = View.GONE
        binding.ivClose.visibility = View.GONE
        binding.btnConfirm.visibility = View.GONE
        binding.ivResult.load(ImageUrls.APPLYING_ICON_URL).start()
        binding.tvResultTitle.text = ResourceStrings.getString(2131755665)
        binding.tvResultSubtitle.text = ResourceStrings.getString(2131755617) + "(${second}s)"
    }

    /**
     * The status is set first so the exposure and click tracking below report success. A close
     * countdown is started and kept in countDownTimer, the button now only dismisses, and
     * RepaySuccessEvent is posted.
     */
    fun showInstallmentSuccessView(subtitle: String?) {
        installmentStatus = InstallmentStatus.SUCCESS.status
        binding.llResult.visibility = View.VISIBLE
        binding.clInstallmentDetail.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.btnConfirm.visibility = View.VISIBLE
        binding.ivResult.load(ImageUrls.APPLY_SUCCESS_ICON_URL).start()
        binding.tvResultTitle.text = ResourceStrings.getString(2131757213)
        binding.tvResultSubtitle.text = subtitle ?: ""
        binding.btnConfirm.text = ResourceStrings.getString(2131755524)
        countDownTimer = RepaymentCloseCountDownTimer(this).start()
        binding.btnConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                trackInstallmentClick()
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        //分期成功，发送还款成功事件
        EventBusHelper.getDefault().post(RepaySuccessEvent())
        trackExposure()
    }

    /**
     * The status is set to FAILED, so a later dismissal asks the view model to refresh. No timer
     * is started, and the button only dismisses.
     */
    fun showInstallmentFailedView(desc: String?) {
        installmentStatus = InstallmentStatus.FAILED.status
        binding.llResult.visibility = View.VISIBLE
        binding.clInstallmentDetail.visibility = View.GONE
        binding.ivClose.visibility = View.VISIBLE
        binding.btnConfirm.visibility = View.VISIBLE
        binding.ivResult.load(ImageUrls.APPLY_FAIL_ICON_URL).start()
        binding.tvResultTitle.text = ResourceStrings.getString(2131757215)
        binding.tvResultSubtitle.text = desc ?: ""
        binding.btnConfirm.text = ResourceStrings.getString(2131757217)
        binding.btnConfirm.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0

            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                trackInstallmentClick()
                dismissAllowingStateLoss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        trackExposure()
    }

    /**
     * After SUCCESS it finishes the host activity, but only if SafetyUtil reports it alive, and
     * ActivityAop.onPreFinish is told first. After FAILED it sets the refresh flag. In CONFIRM
     * state it does nothing.
     */
    private fun handleDismissResult() {
        if (installmentStatus == InstallmentStatus.SUCCESS.status) {
            if (SafetyUtil.isActivityAlive(activity)) {
                activity?.let {
                    ActivityAop.onPreFinish(
                        it,
                        "com.torveria.duapp.modules.financialstagesdk.ui.dialog.RepaymentConfirmInstallmentDialog",
                        "finishActivity"
                    )
                    it.finish()
                }
            }
        } else if (installmentStatus == InstallmentStatus.FAILED.status) {
            viewModel.setRefreshRepayment(true)
        }
    }

    /**
     * Sends "finance_app_exposure" with the same first code and a second code chosen by status. It
     * runs on each onResume and after each result view. When sdkTask is null nothing is sent.
     */
    private fun trackExposure() {
        if (installmentStatus == InstallmentStatus.SUCCESS.status) {
            FinancialStageKit.config.sdkTask
                ?.trackAsync("finance_app_exposure", "2359", "4942")
        } else if (installmentStatus == InstallmentStatus.FAILED.status) {
            FinancialStageKit.config.sdkTask
                ?.trackAsync("finance_app_exposure", "2359", "4941")
        } else {
            FinancialStageKit.config.sdkTask
                ?.trackAsync("finance_app_exposure", "2359", "4940")
        }
    }

    /**
     * Reports the current button text under the click event that matches the status.
     */
    private fun trackInstallmentClick() {
        if (installmentStatus == InstallmentStatus.SUCCESS.status) {
            FinanceSensorPointMethod.trackInstallmentSuccessClick(binding.btnConfirm.text?.toString() ?: "")
        } else if (installmentStatus == InstallmentStatus.FAILED.status) {
            FinanceSensorPointMethod.trackInstallmentFailedClick(binding.btnConfirm.text?.toString() ?: "")
        } else {
            FinanceSensorPointMethod.trackInstallmentConfirmClick(binding.btnConfirm.text?.toString() ?: "")
        }
    }

    /**
     * The timer is cancelled before dismissing, and the status-based follow-up runs after the base
     * dismiss.
     */
    override fun dismissAllowingStateLoss() {
        countDownTimer?.cancel()
        super.dismissAllowingStateLoss()
        handleDismissResult()
    }

    /**
     * A visible value of true shows the loading placeholder; false shows the content again.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.placeholderLayout.showLoading(null)
        } else {
            binding.placeholderLayout.showTarget()
        }
    }

    /**
     * Back press or outside-touch cancel takes the same cleanup and follow-up as dismissal.
     */
    override fun onCancel(dialog: DialogInterface) {
        countDownTimer?.cancel()
        super.onCancel(dialog)
        handleDismissResult()
    }

    /**
     * Every dismissal, whatever started it, cancels the timer and runs the status-based follow-up.
     */
    override fun onDismiss(dialog: DialogInterface) {
        countDownTimer?.cancel()
        super.onDismiss(dialog)
        handleDismissResult()
    }

    /**
     * Exposure is reported again each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        trackExposure()
    }

    /**
     * The status ints are what installmentStatus stores; desc is not read in this class.
     */
    enum class InstallmentStatus(val status: Int, val desc: String) {
        CONFIRM(0, "确认分期状态"),
        SUCCESS(1, "分期成功状态"),
        FAILED(2, "分期失败状态"),
    }
}
