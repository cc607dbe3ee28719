/*
 * Shows a full-screen spinner dialog that polls the deposit distribute result once a second while
 * counting down from a set number of seconds. onCreate reads the arguments and watches the view
 * model's pullEvent, and onStart starts the rotation, the poll loop and the countdown. A pull
 * response with distributeResult true, or the countdown reaching zero, both lead to finishWithUrl.
 * finishWithUrl stops every timer, dismisses the dialog, opens the URL if there is one, then calls
 * onFinish.
 */
package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melnetec.seller.R
import com.torveria.duapp.common.dialog.BaseDialogFragment
import com.torveria.duapp.modules.deposit.databinding.DialogConfirmPullBinding
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.depositv2.module.inwarehouse.vm.DepositConfirmViewModel
import app.deposit.DepositPullCallback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.router.RouterHelper

/**
 * 入仓确认轮询拉取结果弹窗。
 * 每1秒请求一次拉取结果，分发成功后根据 url 跳转；倒计时（默认3秒）结束则强制跳转。
 */
class DepositConfirmPullDialog : BaseDialogFragment() {

    private lateinit var binding: DialogConfirmPullBinding

    private var bizNo: String? = null
    private var uniqueCode: String? = null
    private var source: String = ""
    private var type: Int = 0
    /**
     * Countdown length in seconds, 3 unless the "duration" argument is given.
     */
    private var duration: Long = 3L

    private val viewModel: DepositConfirmViewModel by viewModels()

    private var rotateAnimator: ObjectAnimator? = null
    private var pullJob: Job? = null
    private var countdownJob: Job? = null
    private var remainingSeconds = 0

    /**
     * Called by finishWithUrl after the dialog is dismissed, whether or not a URL was opened.
     */
    var onFinish: (() -> Unit)? = null

    override fun getThemeStyle(): Int = R.style.common_dialog_style_bottom_in_window

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding {
        return DialogConfirmPullBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initView(container: View) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bizNo = arguments?.getString("bizNo")
        uniqueCode = arguments?.getString("uniqueCode")
        source = arguments?.getString("source") ?: ""
        type = arguments?.getInt("type") ?: 0
        // The containsKey check is needed because getLong returns 0 for a missing key, which would
        // skip the countdown rather than use 3.
        duration = if (arguments?.containsKey("duration") == true) {
            arguments?.getLong("duration")!!
        } else {
            3L
        }

        // Observing with the fragment as owner ties delivery to its lifecycle, so results only
        // arrive while the dialog is started.
        viewModel.pullEvent.observe(this) { pullResp ->
            if (pullResp.distributeResult == true) {
                finishWithUrl(pullResp.url)
            }
        }
    }

    /**
     * onStart can run more than once, so each start method cancels its earlier animator or job
     * before making a new one.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val attributes: WindowManager.LayoutParams? = window.attributes
            window.setGravity(Gravity.CENTER)
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window.attributes = attributes
            window.setDimAmount(0f)
        }
        startLoadingAnimation()
        startPullLoop()
        startCountdown()
    }

    private fun startLoadingAnimation() {
        rotateAnimator?.cancel()
        rotateAnimator = ObjectAnimator.ofFloat(binding.ivLoading, View.ROTATION, 0f, 360f).apply {
            duration = 1000
            repeatCount = ObjectAnimator.INFINITE
            repeatMode = ObjectAnimator.RESTART
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun startPullLoop() {
        pullJob?.cancel()
        // The loop sends a request, waits 1000 ms, and repeats until cancelTimers or the lifecycle
        // cancels the job.
        pullJob = lifecycleScope.launch {
            while (isActive) {
                DepositRequests.distributeResult(
                    bizNo,
                    uniqueCode,
                    source,
                    type,
                    DepositPullCallback(viewModel)
                )
                delay(1000)
            }
        }
    }

    private fun startCountdown() {
        countdownJob?.cancel()
        // With duration 3 the text shows 3s, then 2s and 1s after each second, and at 0 it
        // finishes after about 3 seconds. If duration is 0 or less, the loop never runs and no
        // forced finish happens.
        remainingSeconds = duration.toInt()
        updateCountdownText()
        countdownJob = lifecycleScope.launch {
            while (isActive && remainingSeconds > 0) {
                delay(1000)
                remainingSeconds--
                updateCountdownText()
                if (remainingSeconds <= 0) {
                    // 倒计时结束，强制跳转（优先用最新一次拉取结果）
                    val pullResp = viewModel.pullEvent.value
                    finishWithUrl(pullResp?.url)
                    break
                }
            }
        }
    }

    private fun updateCountdownText() {
        // This is called after a delay, so the guard skips writing to the binding once the
        // fragment is no longer added.
        if (!isAdded) return
        binding.tvMessage.text = "${remainingSeconds}s后跳转"
    }

    private fun finishWithUrl(url: String?) {
        // Timers are cancelled first so that neither loop can call finishWithUrl a second time
        // after dismissal.
        cancelTimers()
        dismissAllowingStateLoss()
        if (!url.isNullOrEmpty()) {
            RouterHelper.openUrlWithBundle(context, url, null)
        }
        onFinish?.invoke()
    }

    private fun cancelTimers() {
        rotateAnimator?.cancel()
        rotateAnimator = null
        pullJob?.cancel()
        pullJob = null
        countdownJob?.cancel()
        countdownJob = null
    }

    /**
     * This stops polling and the animator even if the dialog is removed without finishWithUrl
     * running.
     */
    override fun onDetach() {
        super.onDetach()
        cancelTimers()
    }
}
