/*
 * Renders the status of a credit application and polls for updates while the application is still
 * being processed. setDataToView chooses the flow: for an in-process status that needs polling,
 * and only if the activity-scoped view model has not started polling yet, it starts a countdown
 * and the first status request. Otherwise it renders the final layout at once. Each status, first
 * or polled, goes through updateStatusView, which picks the layout and ends polling on any
 * non-processing status. The polling and pollingFinished flags gate every request, and
 * cancelTimers, also run on ON_PAUSE, clears both.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.app_result

import android.content.Context
import android.content.ContextWrapper
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.FsApplyResultPollingNewBinding
import com.torveria.duapp.modules.financialstagesdk.helper.FinanceExtraInfoHelper
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultPollingDescModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyResultPollingNewModel
import com.torveria.duapp.modules.financialstagesdk.model.ApplyStatusInfo
import com.torveria.duapp.modules.financialstagesdk.model.AuthStatusEnum
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.ui.view.font.FsFontText
import com.torveria.duapp.modules.financialstagesdk.ui.view.home.base.BaseCustomView
import com.torveria.duapp.modules.financialstagesdk.ui.viewmodel.ApplyResultViewModel
import com.torveria.duapp.modules.financialstagesdk.utils.extension.ObserverAttachRunnable
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.bindcard.FinanceRouter

/**
 * 征信查询中视图
 */
class ApplyResultPollingViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0)
    : BaseCustomView<ApplyResultPollingNewModel>(context, attrs, defStyleAttr), LifecycleObserver {
    /**
     * The activity is looked up while the view is constructed, so the view must sit inside an
     * AppCompatActivity or construction throws IllegalStateException; the ViewModel is created on
     * first access and is shared with everything else scoped to that activity.
     */
    private val viewModel: ApplyResultViewModel by checkNotNull(this.context.findAppCompatActivity()).viewModels()  // Kotlin委托+扩展函数

    /**
     * Assigned only in inflateBinding; the status and polling methods read it and assume it is
     * already set.
     */
    lateinit var binding: FsApplyResultPollingNewBinding

    @JvmField var polling = false//正在轮询
    @JvmField var pollingFinished = false//轮询完成
    /**
     * Chooses which polling description and layout updateStatusView shows for an in-process
     * status: 1 uses entry 0, 2 uses entry 1, any other value uses entry 2.
     */
    @JvmField var pollState = DEFAULT_STATE//轮询状态
    var countDownTimer: CountDownTimer? = null//倒计时定时器
    @JvmField var pollingTimer: CountDownTimer? = null
    var isPollingFlow = false
    var isInitialState = false

    companion object {
        const val DEFAULT_STATE = 0//默认
    }

    /**
     * isInitialState starts true so the first in-process render sends the step-245 page view
     * exactly once.
     */
    init {
        isInitialState = true
        // The runnable runs a single time, just before the view's first draw.
        OneShotPreDrawListener.add(this, ObserverAttachRunnable(this, this))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onLifecyclePause () {
        cancelTimers()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attach: Boolean
    ): ViewBinding {
        // Inflated with attach false; the caller decides where the root goes.
        val view = inflater.inflate(2131493456, group, false)
        // 记录当前查找的控件ID，缺失时用于报错
        var missingId = R.id.flLoading
        run {
            val flLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = R.id.groupCountDown
            val groupCountDown = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = R.id.ivStatus
            val ivStatus = ViewBindings.findChildViewById<DuImageLoaderView>(view, missingId) ?: return@run
            missingId = R.id.llPollingSubTitle
            // llPollingSubTitle and progressBar are only checked for presence; their references
            // are not kept.
            ViewBindings.findChildViewById<LinearLayout>(view, missingId) ?: return@run
            missingId = R.id.progressBar
            ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.progressBarMin
            val progressBarMin = ViewBindings.findChildViewById<ProgressBar>(view, missingId) ?: return@run
            missingId = R.id.tvCountDown
            val tvCountDown = ViewBindings.findChildViewById<FsFontText>(view, missingId) ?: return@run
            missingId = R.id.tvPollingSubTitle
            val tvPollingSubTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.tvPollingTitle
            val tvPollingTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // Reached only when all nine children were found.
            binding = FsApplyResultPollingNewBinding.bind(view)
            return binding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * 取消倒计时和轮询定时器
     */
    fun cancelTimers() {
        countDownTimer?.cancel()
        pollingTimer?.let {
            it.cancel()
        }
        polling = false
        pollingFinished = false
    }

    /**
     * 轮询接口
     */
    fun pollApplyStatus() {
        // Issues at most one request per call; the callback object receives the result.
        if (polling && !pollingFinished) {
            FinancialStageFacade.getApplyStatus(
                viewModel.getPageScene(), callback = PollingApplyCallback(this))
        }
    }

    /**
     * Schedules the next request one second (1000 ms) later, using the title view's handler.
     */
    fun schedulePoll() {
        if (polling && !pollingFinished) {
            binding.tvPollingTitle.postDelayed({
                // Checked again when the delayed task runs, so a cancelTimers call during the
                // one-second wait stops the pending request.
                if (polling && !pollingFinished) {
                    pollApplyStatus()
                }
            }, 1000)
        }
    }

    /**
     * 轮询额度状态
     *
     * @param info
     */
    fun updateStatusView(info: ApplyStatusInfo?) {
        // A null status leaves the view unchanged.
        if (info == null) {
            return
        }
        when (info.accountStatus) {
            AuthStatusEnum.PROCESS.status, AuthStatusEnum.WAIT_PROCESS.status -> {
                // Only the first in-process render after construction is tracked; the flag is
                // cleared right after, so later polling results do not report again.
                if (isInitialState) {
                    FinanceSensorPointMethod.trackWalletCreditStepPageview_245(
                        viewModel.push_task_id ?: "",
                        viewModel.finance_entrance ?: "",
                        FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                        FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr) ?: ""
                    )
                }
                isInitialState = false
                binding.flLoading.visibility = View.VISIBLE
                val detailModel: ApplyResultPollingDescModel?
                when (pollState) {
                    // Countdown layout: the countdown group is shown and the status icon and small
                    // progress bar are hidden.
                    1 -> {
                        binding.groupCountDown.visibility = View.VISIBLE
                        binding.ivStatus.visibility = View.GONE
                        binding.progressBarMin.visibility = View.GONE
                        // getOrNull gives null for a short or missing list, and the title and
                        // subtitle then become empty strings.
                        detailModel = info.creditResultPollingDescList?.getOrNull(0)
                    }
                    2 -> {
                        binding.groupCountDown.visibility = View.GONE
                        binding.ivStatus.visibility = View.VISIBLE
                        binding.ivStatus.loadUrl(ImageUrls.APPLYING_ICON_URL).start()
                        binding.progressBarMin.visibility = View.VISIBLE
                        detailModel = info.creditResultPollingDescList?.getOrNull(1)
                    }
                    else -> {
                        binding.groupCountDown.visibility = View.GONE
                        binding.ivStatus.visibility = View.VISIBLE
                        binding.ivStatus.loadUrl(ImageUrls.APPLYING_ICON_URL).start()
                        binding.progressBarMin.visibility = View.GONE
                        detailModel = info.creditResultPollingDescList?.getOrNull(2)
                    }
                }
                binding.tvPollingTitle.text = detailModel?.creditStatusBriefDesc ?: ""
                binding.tvPollingSubTitle.text = detailModel?.creditStatusDetailDesc ?: ""
            }
            // Timers and flags are cleared before routing to the bill center, so no further status
            // requests are made.
            AuthStatusEnum.SUCCESS.status -> {
                FinanceSensorPointMethod.trackWalletCreditStepPageview_248(
                    viewModel.push_task_id ?: "",
                    viewModel.finance_entrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                    FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr) ?: ""
                )
                binding.progressBarMin.visibility = View.GONE
                cancelTimers()
                FinanceRouter.openBillCenter(checkNotNull(context.findAppCompatActivity()),
                    financeEntrance = "apply_result",
                    callback = PollingArrivalCallback(this)
                )
            }
            else -> {
                FinanceSensorPointMethod.trackWalletCreditStepPageview_249(
                    viewModel.push_task_id ?: "",
                    viewModel.finance_entrance ?: "",
                    FinanceExtraInfoHelper.getFinanceFloatingFlag(viewModel.extraInfoModelJsonStr),
                    FinanceExtraInfoHelper.getFinanceInfoJson(viewModel.extraInfoModelJsonStr) ?: ""
                )
                binding.flLoading.visibility = View.GONE
                binding.tvPollingTitle.text = info.statusDesc ?: ""
                binding.progressBarMin.visibility = View.GONE
                binding.tvPollingSubTitle.text = info.display ?: ""
                cancelTimers()
            }
        }
    }


    /**
     * 设置数据到视图
     *
     * @param data 数据协议
     */
    override fun setDataToView(data: ApplyResultPollingNewModel) {
        // isPollingInitialized lives on the activity-scoped view model, so binding data again in
        // the same activity does not restart polling; it goes to the final layout instead.
        if (!viewModel.isPollingInitialized && data.data.needPolling()//是否需要轮询
            && (data.data.accountStatus == AuthStatusEnum.PROCESS.status
                    || data.data.accountStatus == AuthStatusEnum.WAIT_PROCESS.status)
        ) {//查询进行中的状态
            pollState = 1
            isPollingFlow = true
            updateStatusView(data.data)
            // Duration is the first description's countDownTime in seconds, defaulting to 10 when
            // absent; for example, 10 gives 10 * 1000 = 10000 ms.
            countDownTimer = PollingCountdownTimer(this,
                data.data,
                (data.data.creditResultPollingDescList?.getOrNull(0)?.countDownTime ?: 10).toLong() * 1000
            ).start()
            // Set after the timer starts and before pollApplyStatus, whose guard would otherwise
            // skip the first request.
            polling = true
            pollApplyStatus()
        } else {
            // Any value other than 1 or 2 selects description entry 2 in updateStatusView.
            pollState = 3
            updateStatusView(data.data)
        }
        viewModel.isPollingInitialized = true
    }
}

// 沿 ContextWrapper 链向上查找 AppCompatActivity
private fun Context.findAppCompatActivity(): AppCompatActivity? {
    // Walks down through baseContext until it finds an AppCompatActivity; it returns null when the
    // chain reaches a context that is not a ContextWrapper.
    var current: Context? = this
    while (current is ContextWrapper) {
        if (current is AppCompatActivity) {
            return current
        }
        current = current.baseContext
    }
    return null
}
