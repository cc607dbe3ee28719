/*
 * Shows the outcome of a finance application and a countdown while it is still pending.
 * setDataToView hands the status to renderStatus, which branches on accountStatus. SUCCESS and
 * FAIL stop the countdown, send a sensor event and show a result image and text; every other
 * status goes to showLoading. showLoading starts one countdown until cancelCountDown resets
 * timerStarted. fetchApplyStatus sends a request only while needFetchStatus is true, and
 * cancelCountDown re-arms it; the reply goes to ApplyResultOpeningCallback. The flags and the
 * ViewModel, which is taken from the host AppCompatActivity, are shared by all these paths, and an
 * ON_DESTROY handler cancels both timers.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.content.Context
import android.content.ContextWrapper
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.torveria.duapp.common.base.delegate.utils.ActivityAop
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultOpeningBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusOrderInfo
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.ObserverAttachRunnable
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.resource.ResourceStrings

class ApplyResultOpening @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseCustomView<ApplyStatusOrderInfo>(context, attrs, defStyle), LifecycleObserver {
    init {
        // Deferred to the first pre-draw by OneShotPreDrawListener, which runs once and removes
        // itself; this view is passed as both constructor arguments.
        OneShotPreDrawListener.add(this, ObserverAttachRunnable(this, this))
    }

    /**
     * True lets fetchApplyStatus send one request; set false when sending and true again only by
     * cancelCountDown.
     */
    @JvmField
    var needFetchStatus: Boolean = true
    /**
     * Stops repeated pending statuses from starting a second countdown in showLoading; cleared by
     * cancelCountDown.
     */
    @JvmField
    var timerStarted: Boolean = false
    /**
     * Null until the first pending status; replaced each time showLoading starts a countdown after
     * a cancel.
     */
    private var countDownTimer: ApplyResultOpeningCountdown? = null
    lateinit var binding: FsApplyResultOpeningBinding
    /**
     * Created on first access, which is either a FAIL render or the ON_DESTROY cancel.
     */
    val countDownFailedTimer: CountDownTimer by lazy {
        ApplyResultOpeningTimer(
            this
        )
    }
    /**
     * Lets trackWalletCredit_244 fire only on the first showLoading call of this view; it is never
     * set back to true.
     */
    private var needSensorReport = true
    /**
     * The activity lookup and checkNotNull run at construction and throw IllegalStateException if
     * no AppCompatActivity wraps the context. viewModels() is lazy, so the ViewModel is shared
     * with the activity and is fetched on first use.
     */
    private val viewModel: ApplyResultViewModel by checkNotNull(context.findAppCompatActivity()).viewModels()

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493454, parent, false)
        // Every required child is looked up in turn; the first missing one is reported
        var missingId = R.id.barrier
        // missingId is moved forward before each lookup, so when a lookup fails it names the view
        // just searched for.
        if (ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) != null) {
            missingId = R.id.btnPay
            val btnPay = ViewBindings.findChildViewById<TextView>(view, R.id.btnPay)
            if (btnPay != null) {
                missingId = R.id.ivImage
                val ivImage = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivImage)
                if (ivImage != null) {
                    missingId = R.id.loading_group
                    val loadingGroup = ViewBindings.findChildViewById<Group>(view, R.id.loading_group)
                    if (loadingGroup != null) {
                        missingId = R.id.progressBar
                        if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                            missingId = R.id.tvCountDown
                            val tvCountDown = ViewBindings.findChildViewById<FsFontText>(view, R.id.tvCountDown)
                            if (tvCountDown != null) {
                                missingId = R.id.tvDescribe
                                val tvDescribe = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescribe)
                                if (tvDescribe != null) {
                                    missingId = R.id.tvStatus
                                    val tvStatus = ViewBindings.findChildViewById<TextView>(view, R.id.tvStatus)
                                    if (tvStatus != null) {
                                        // Reached only when all eight views are found; bind then
                                        // resolves them again into the binding fields.
                                        binding = FsApplyResultOpeningBinding.bind(view)
                                        return binding
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If only tvStatus is absent, the loop reaches the last check and the message carries
        // tvStatus's full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setDataToView(data: ApplyStatusOrderInfo) {
        // The wrapper's inner ApplyStatusInfo is what drives the view state.
        renderStatus(data.data)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroy() {
        cancelCountDown()
        // Accessing the lazy timer here creates it even if FAIL never happened.
        countDownFailedTimer.cancel()
    }

    /**
     * Walks the context wrappers up to the hosting activity.
     */
    private fun Context.findAppCompatActivity(): AppCompatActivity? {
        var current: Context? = this
        // Each pass unwraps one layer; a chain that ends without an AppCompatActivity returns
        // null, which callers turn into IllegalStateException through checkNotNull.
        while (current is ContextWrapper) {
            if (current is AppCompatActivity) {
                return current
            }
            current = current.baseContext
        }
        return null
    }

    fun finishPage() {
        val activity = checkNotNull(context.findAppCompatActivity())
        // Called with this class name and method name before the activity is finished.
        ActivityAop.onPreFinish(
            activity,
            "com.torveria.duapp.modules.financialstagesdk.ui.view.app_result.ApplyResultOpening",
            "finishPage"
        )
        activity.finish()
    }

    /**
     * Requests the apply status once until the countdown is cancelled again.
     */
    fun fetchApplyStatus() {
        // Later calls before cancelCountDown do nothing, so one request goes out per reset.
        if (needFetchStatus) {
            needFetchStatus = false
            // extraInfo is the ViewModel's JSON string run through FinanceExtraInfoHelper, and the
            // reply goes to a callback holding this view.
            FinancialStageFacade.getApplyStatus(
                viewModel.getPageScene(),
                extraInfo = FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr),
                viewHandler = ApplyResultOpeningCallback(this)
            )
        }
    }

    fun cancelCountDown() {
        // The safe call leaves nothing to cancel when no countdown was ever started.
        this.countDownTimer?.cancel()
        this.timerStarted = false
        // Re-arms fetchApplyStatus, so the next fetch after a success, failure or destroy sends a
        // request.
        needFetchStatus = true
    }

    fun showLoading(info: ApplyStatusInfo) {
        if (needSensorReport) {
            // Null ids from the ViewModel are sent as empty strings.
            val pushTaskId = viewModel.push_task_id ?: ""
            FinanceSensorPointMethod.trackWalletCredit_244(
                pushTaskId,
                viewModel.finance_entrance ?: "",
                FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr)
                    ?: ""
            )
        }
        // Cleared whether or not the event was sent, so only the first pending render reports.
        needSensorReport = false
        if (!timerStarted) {
            binding.loadingGroup.visibility = View.VISIBLE
            // Seconds to milliseconds with a Long literal. For example, 30 gives 30000L as the
            // countdown length.
            val total = info.countdownSeconds * 1000L
            this.countDownTimer = ApplyResultOpeningCountdown(this, total).also {
                it.start()
            }
            timerStarted = true
        }
        // Status text, pay button and image are reset on every pending render, even while a
        // countdown is already running.
        binding.tvStatus.text = ResourceStrings.getString(2131755549)
        binding.btnPay.visibility = View.GONE
        binding.ivImage.visibility = View.GONE
    }

    fun renderStatus(info: ApplyStatusInfo) {
        // Compared with each AuthStatusEnum's status value, not with the enum itself.
        when (info.accountStatus) {
            AuthStatusEnum.SUCCESS.status -> {
                // Stops the countdown and re-arms fetching before the success UI is drawn.
                cancelCountDown()
                val pushTaskId = viewModel.push_task_id ?: ""
                FinanceSensorPointMethod.trackWalletCredit_247(
                    pushTaskId,
                    viewModel.finance_entrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                    FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr)
                        ?: ""
                )
                (checkNotNull(context.findAppCompatActivity()) as? OnRetryListener)?.onRetry2()
                binding.tvStatus.text = info.statusDesc.orEmpty()
                binding.tvDescribe.visibility = View.VISIBLE
                binding.tvDescribe.text = info.display
                // Hides the loading group together with the countdown inside it.
                binding.loadingGroup.visibility = View.GONE
                binding.btnPay.visibility = View.GONE
                binding.ivImage.visibility = View.VISIBLE
                binding.ivImage.load(ImageUrls.APPLY_SUCCESS_ICON_URL).start()
            }

            AuthStatusEnum.FAIL.status -> {
                // FAIL also stops the countdown and re-arms fetching first.
                cancelCountDown()
                val pushTaskId = viewModel.push_task_id ?: ""
                FinanceSensorPointMethod.trackWalletCredit_246(
                    pushTaskId,
                    viewModel.finance_entrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                    FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr)
                        ?: ""
                )
                binding.tvStatus.text = info.statusDesc.orEmpty()
                // The description is hidden when display is null or empty and shown otherwise.
                binding.tvDescribe.isVisible = !info.display.isNullOrEmpty()
                binding.tvDescribe.text = info.display
                // Each FAIL render installs a new listener, so its lastClickTime starts again at
                // 0.
                binding.btnPay.apply {
                    visibility = View.VISIBLE
                    // Clicks within 500 ms of the last accepted one are ignored
                    setOnClickListener(object : View.OnClickListener {
                        private var lastClickTime = 0L

                        @SensorsDataInstrumented
                        override fun onClick(v: View?) {
                            // Rejected clicks leave lastClickTime alone. For example, a click
                            // accepted at 10000 ms is followed by one at 10300 ms, which is
                            // ignored, and one at 10600 ms, which is accepted.
                            if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                                // Both paths report the click to SensorsData; only the accepted
                                // path finishes the page.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                                return
                            }
                            lastClickTime = SystemClock.elapsedRealtime()
                            finishPage()
                            SensorsDataAutoTrackHelper.trackViewOnClick(v)
                        }
                    })
                }
                binding.loadingGroup.visibility = View.GONE
                binding.ivImage.visibility = View.VISIBLE
                binding.ivImage.load(ImageUrls.APPLY_FAIL_ICON_URL).start()
                // For these entrance values the pay button shown above is hidden again and no
                // failure timer starts. Any other value, null included, keeps the button and
                // starts countDownFailedTimer.
                when (viewModel.finance_entrance) {
                    "jw-22c",
                    "jw-22",
                    "jw-22b",
                    "jw-22d",
                    "jw-22e" -> {
                        binding.btnPay.visibility = View.GONE
                    }

                    else -> {
                        binding.btnPay.visibility = View.VISIBLE
                        // The lazy timer is created here on the first FAIL render if ON_DESTROY
                        // has not already created it.
                        countDownFailedTimer.start()
                    }
                }
            }

            AuthStatusEnum.WAIT_PROCESS.status, AuthStatusEnum.PROCESS.status, AuthStatusEnum.INIT.status,
            AuthStatusEnum.NOT_OPEN.status -> {
                // These known pending states share the loading path with any unrecognised status.
                showLoading(info)
            }

            else -> {
                // Any unrecognised status is handled as pending: loading view and countdown.
                showLoading(info)
            }
        }
    }
}
