/*
 * Shows the outcome of an application and decides when the page closes. initView asks
 * FinancialStageFacade.transResult for the status through TransApplyResultCallback, and
 * handleAccountStatus then shows success, failure or a pending state. Once startCountDown has run,
 * each pending result shown schedules another query one second later through
 * TransApplyResultCallback2. This continues until finishPage cancels both timers and clears
 * queryEnabled. extraInfoJson, read from the intent, is parsed again wherever its source or scene
 * is needed, and onDestroy uses it with resultInfo to choose a toast and the event to post.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.applystatus.FinancialStageFacade
import event.bind.ApplyAndBindResultEvent
import bindevent.ApplyResultEvent
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.common.utils.ToastUtils
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsTransApplyResultBinding
import com.torveria.duapp.modules.financialstagesdk.eventbus.ApplyAndBindResultAction
import com.torveria.duapp.modules.financialstagesdk.helper.MallBindBankCardHelper
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.model.FinanceExtraInfoModel
import com.torveria.duapp.modules.financialstagesdk.model.TransApplyResultInfo
import com.torveria.duapp.modules.financialstagesdk.model.TransScene
import com.torveria.duapp.modules.financialstagesdk.model.TransSource
import events.EventDispatcher as EventBus
import app.imageurls.ImageUrls
import app.resource.ResourceStrings

class TransApplyResultActivity : BaseCoreActivity() {

    /**
     * Assigned in createViewBinding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFsTransApplyResultBinding
    companion object {
        const val defaultFlag = 0

        /**
         * These static bridges let TransApplyResultActivityWeaver run the superclass lifecycle
         * methods, which it cannot reach directly because superOnCreate, superOnStart and
         * superOnResume are private.
         */
        @JvmStatic
        fun callSuperOnCreate(activity: TransApplyResultActivity, savedInstanceState: Bundle?) {
            activity.superOnCreate(savedInstanceState)
        }

        @JvmStatic
        fun callSuperOnStart(activity: TransApplyResultActivity) {
            activity.superOnStart()
        }

        @JvmStatic
        fun callSuperOnResume(activity: TransApplyResultActivity) {
            activity.superOnResume()
        }
    }

    /**
     * Both timers are started here and cancelled only in finishPage, so closing the page by that
     * path stops them.
     */
    var countDownTimer: TransApplyResultCountDownTimer? = null
    var retryTimer: TransApplyTimeoutTimer? = null
    /**
     * Chooses showResult's branch: false closes or shows the applying icon, true keeps the spinner
     * and polls again. Set by startCountDown, cleared by finishPage.
     */
    @JvmField var countDownStarted = false
    /**
     * Gate for queryResultIfEnabled. finishPage sets it to false.
     */
    @JvmField var queryEnabled = true
    var extraInfoJson: String? = null
    /**
     * Read by onDestroy to choose the closing toast; while null, onDestroy treats the status as
     * not SUCCESS.
     */
    @JvmField var resultInfo: TransApplyResultInfo? = null

    override fun createViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Always inflates with attachToParent false, whatever is passed, and stores the binding
        // before returning it so the other methods can use it.
        ActivityFsTransApplyResultBinding.inflate(inflater, parent, false).apply {
            this@TransApplyResultActivity.binding = this
        }
        return binding
    }

    /**
     * A retry simply repeats the initial status query.
     */
    override fun onRetry() {
        initView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Holds null when the intent has no "extraInfoModelJsonStr" extra.
        extraInfoJson = intent?.getStringExtra("extraInfoModelJsonStr")
    }

    override fun initView() {
        FinancialStageFacade.transResult(
            TransApplyResultCallback(this).withoutToast()
        )
    }

    /**
     * Pending-type statuses (WAIT_PROCESS, PROCESS, INIT, NOT_OPEN) and any unrecognised status
     * all go to showResult; only SUCCESS and FAIL get their own layout.
     */
    fun handleAccountStatus(data: TransApplyResultInfo) {
        val status = data.accountStatus
        when {
            status == AuthStatusEnum.SUCCESS.status -> {
                binding.statusText.text = data.statusDesc ?: ""
                binding.descText.isVisible = false
                binding.loadingGroup.isVisible = false
                binding.resultImage.isVisible = true
                binding.resultImage
                    .loadUrl(ImageUrls.APPLY_SUCCESS_ICON_URL)
                    .load()

                if (isFromOrderOrCashier()) {
                    val extra = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
                    // The comparison with true is needed because extra is null when parsing gives
                    // nothing; in that case the bind-card pre-consult is skipped.
                    if (extra?.isMallTrans() == true) {
                        MallBindBankCardHelper(this, extraInfoJson).preConsultBindCardPath(false)
                    }
                }
            }
            status == AuthStatusEnum.FAIL.status -> {
                binding.statusText.text = data.statusDesc ?: ""
                // The reset-day line is visible only when failResetDay is non-empty, e.g. null or
                // "" hides it.
                binding.descText.isVisible = data.failResetDay.isNullOrEmpty().not()
                binding.descText.text = data.failResetDay
                binding.loadingGroup.isVisible = false
                binding.resultImage.isVisible = true
                binding.resultImage
                    .loadUrl(ImageUrls.APPLY_FAIL_ICON_URL)
                    .load()

                if (isFromOrderOrCashier()) {
                    binding.btnPay.isVisible = true
                    binding.btnPay.setOnClickListener(FailedStatusClickListener(this))

                    // For order or cashier sources, the failed page also starts a timeout timer,
                    // which finishPage cancels if the user taps the pay button first.
                    retryTimer = TransApplyTimeoutTimer(this).also { it.start() }
                }
            }
            status == AuthStatusEnum.WAIT_PROCESS.status ||
                    status == AuthStatusEnum.PROCESS.status ||
                    status == AuthStatusEnum.INIT.status ||
                    status == AuthStatusEnum.NOT_OPEN.status -> {
                showResult(data)
            }
            else -> {
                showResult(data)
            }
        }
    }

    /**
     * With no countdown running, an order or cashier source closes the page at once. After
     * startCountDown, the spinner stays up and another query is posted for one second later, which
     * becomes a no-op once finishPage has cleared queryEnabled.
     */
    fun showResult(data: TransApplyResultInfo) {
        if (!countDownStarted) {
            binding.loadingGroup.isVisible = false
            binding.resultImage.isVisible = true
            binding.resultImage
                .loadUrl(ImageUrls.APPLYING_ICON_URL)
                .load()

            if (isFromOrderOrCashier()) {
                finishPage()
            }
        } else {
            binding.loadingGroup.isVisible = true
            binding.resultImage.isVisible = false
            binding.loadingGroup.postDelayed({ queryResultIfEnabled() }, 1000L)
        }

        // The texts below are set on both branches, even when finishPage has just been called.
        binding.statusText.text = data.statusDesc
        // Order and cashier sources show a fixed string resource instead of the server's
        // applyingDay text.
        binding.descText.text = if (isFromOrderOrCashier()) {
            ResourceStrings.getString(2131755488)
        } else data.applyingDay
        binding.descText.isVisible = true
    }

    /**
     * Converts seconds to milliseconds, e.g. 5 gives 5000 ms. countDownStarted is set before the
     * first query so that a pending answer takes showResult's polling branch.
     */
    fun startCountDown(seconds: Int) {
        countDownTimer = TransApplyResultCountDownTimer(
            this,
            seconds * 1000L
        ).also { it.start() }
        countDownStarted = true
        binding.loadingGroup.isVisible = true
        queryResultIfEnabled()
    }

    /**
     * Polling from delayed posts goes through here, so clearing queryEnabled stops the chain.
     */
    fun queryResultIfEnabled() {
        if (queryEnabled) {
            FinancialStageFacade.transResult(TransApplyResultCallback2(this).withoutToast())
        }
    }

    /**
     * Returns true only when transSource equals one of the four listed sources; TextUtils.equals
     * accepts null, so a missing model just gives false unless a listed value is itself null.
     */
    fun isFromOrderOrCashier(): Boolean {
        val extra = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        val transFrom = extra?.transSource
        return TextUtils.equals(transFrom, TransSource.CONFIRM_ORDER.transSource)
                || TextUtils.equals(transFrom, TransSource.CASHIER.transSource)
                || TextUtils.equals(transFrom, TransSource.THREE_IN_ONE_CONFIRM_ORDER.transSource)
                || TextUtils.equals(transFrom, TransSource.INSTALLMENT_DIALOG_CONFIRM.transSource)
    }

    /**
     * Timers and flags are cleared before finish so that no timer tick or delayed query acts on
     * the closing page.
     */
    fun finishPage() {
        countDownTimer?.cancel()
        retryTimer?.cancel()
        countDownStarted = false
        queryEnabled = false
        ActivityAop.onPreFinish(
            this,
            "com.torveria.duapp.modules.financialstagesdk.ui.activity.TransApplyResultActivity",
            "finishPage"
        )
        finish()
    }

    /**
     * A toast appears only for order or cashier sources in the OPTIONAL_TRANS scene. On SUCCESS it
     * is shown only when bindCardFlag is not true; otherwise it is always shown.
     */
    override fun onDestroy() {
        val extra = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        val transScene = extra?.transScene
        val accountStatus = resultInfo?.accountStatus
        if (isFromOrderOrCashier() && transScene == TransScene.OPTIONAL_TRANS.transScene) {
            if (accountStatus == AuthStatusEnum.SUCCESS.status) {
                if (resultInfo?.bindCardFlag != true) {
                    ToastUtils.show(resultInfo?.toastTxt)
                }
            } else {
                ToastUtils.show(resultInfo?.toastTxt)
            }
        }
        val extraInfoModel = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
        // Non-confirm-order flows get ApplyResultEvent, while confirm-order flows get a refresh
        // event only for optional transactions. Both are posted before super.onDestroy.
        if (extraInfoModel?.isFromConfirmOrder() != true) {
            EventBus.getDefault().post(ApplyResultEvent())
        } else {
            val optionalExtraInfoModel = GsonHelper.fromJson(extraInfoJson, FinanceExtraInfoModel::class.java, "GsonHelper_fromJson")
            if (optionalExtraInfoModel?.isOptionalTrans() == true) {
                EventBus.getDefault().post(
                    ApplyAndBindResultEvent(
                        ApplyAndBindResultAction.ACTION_REFRESH.action
                    )
                )
            }
        }
        super.onDestroy()
    }

    /**
     * Lifecycle calls go through the weaver, which times the real super call reached through the
     * companion bridges.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        TransApplyResultActivityWeaver.ActivityMethodWeaver_onCreate(this, savedInstanceState)
    }

    override fun onResume() {
        TransApplyResultActivityWeaver.ActivityMethodWeaver_onResume(this)
    }

    override fun onStart() {
        TransApplyResultActivityWeaver.ActivityMethodWeaver_onStart(this)
    }

    private fun superOnCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun superOnStart() {
        super.onStart()
    }

    private fun superOnResume() {
        super.onResume()
    }
}
