/*
 * Shows a payment-flow loading screen that asks FinancialStageFacade for the CONFIRM_ORDER apply
 * status when initView2 runs, and hands the reply to ApplyResultStatusCallback together with this
 * activity. The helper classes and scheduleAutoFinish share the flags isResumed, isCompleted and
 * isBackPressed. scheduleAutoFinish posts its delayed action only while the screen is resumed and
 * not complete. A back press posts FinishPayResultEvent, and onDestroy decides by financeEntrance
 * whether to post it too, unless a back press already did. Enter and exit animations are both
 * turned off.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import events.EventDispatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.common.ui.BaseLeftBackActivity
import com.torveria.duapp.common.utils.StatusBarUtil
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsPaymentFlowLoadingBinding
import event.FinishPayResultEvent
import app.applystatus.FinancialStageFacade

@Route(path = "/financial_stage/ApplyResultPageFromPay")
public class ApplyResultFromPayActivity : BaseLeftBackActivity() {

    @JvmField
    var isRequesting = false

    lateinit var binding: ActivityFsPaymentFlowLoadingBinding

    @JvmField
    var isResultShown = false

    // 从哪一个级入口跳转进来的
    @JvmField
    var financeEntrance: String? = null
    @JvmField
    var extraInfoJson: String? = null

    @JvmField
    var countDownTimer: CountDownTimer? = null
    @JvmField
    var isResumed = false
    @JvmField
    var isCompleted = false
    @JvmField
    var isBackPressed = false

    // Tunables
    @JvmField
    var pollDelayMs = 5000L
    @JvmField
    var maxPollCount = 30
    @JvmField
    var timeoutMs = 24_000L

    @JvmField
    var maxProgress = 99
    @JvmField
    var progressStepMs = 1000L
    @JvmField
    var progressTarget = 100

    @JvmField
    val hideDelayMs = 1_000L
    @JvmField
    var autoFinishDelayMs = 30_000L

    /**
     * Passing zero transitions here and in onPreInitView removes both the exit animation and the
     * enter animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onPreInitView() {
        overridePendingTransition(0, 0)
    }

    /**
     * Back is swallowed while the close icon is hidden. Once the icon shows, back finishes the
     * activity, posts the event and sets isBackPressed, so onDestroy skips its own post.
     */
    override fun onBackPressed() {
        if (binding.ivClose.visibility == View.VISIBLE) {
            super.onBackPressed()
            EventDispatcher.getInstance().post(FinishPayResultEvent())
            isBackPressed = true
        }
    }

    override fun createViewBinding(inflater: LayoutInflater, group: ViewGroup?, attachToParent: Boolean): ViewBinding? {
        // attachToParent is ignored. The binding is kept in the lateinit field that initData and
        // onBackPressed read, so this must run before them.
        return ActivityFsPaymentFlowLoadingBinding.inflate(inflater, group, false).also { binding = it }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Clearing these flags makes any later scheduleAutoFinish call post nothing.
        this.isResumed = false
        this.isCompleted = false

        // Cancels the countdown timer and drops the reference to it when the screen is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null

        // 判断是否需要发布通知
        if (isBackPressed) return
        // Any entrance outside the seven listed codes, null included, posts the event here and
        // returns. "jw-06c", "jw-24", "jw-24-01" and "jw-25" fall through without posting. Only
        // "jw-20" and "jw-20-01" post below.
        if (financeEntrance != "jw-20" && financeEntrance != "jw-20-01" && financeEntrance != "jw-06c") {
            if (financeEntrance != "jw-24" && financeEntrance != "jw-25" && financeEntrance != "jw-24-01") {
                EventDispatcher.getInstance().post(FinishPayResultEvent())
                return
            }
        }
        if (isBackPressed) return

        if (financeEntrance == "jw-20" || financeEntrance == "jw-20-01") {
            EventDispatcher.getInstance().post(FinishPayResultEvent())
            isBackPressed = true
        }
    }

    override fun initData(bundle: Bundle?) {
        financeEntrance = intent.getStringExtra("financeEntrance")
        intent.getStringExtra("pushTaskId")
        this.extraInfoJson = intent.getStringExtra("extraInfoModelJsonStr")

        // close button
        val closeTryCertClickAction = ApplyResultClickListener(this, 0)
        binding.ivClose.setOnClickListener(closeTryCertClickAction)

        val debugClickListener = ApplyResultClickListener2()
        binding.root.setOnClickListener(debugClickListener)
    }

    // 查询申请状态
    override fun initView2() {
        this.isResumed = true

        // Once isCompleted is set, the status query is skipped on later calls.
        if (!isCompleted) {
            FinancialStageFacade.getApplyStatus(
                "CONFIRM_ORDER",
                callback = ApplyResultStatusCallback(this)
            )
        }
    }

    override fun applyStatusBar() {
        // The status bar and the navigation bar get the same translucent color.
        StatusBarUtil.setStatusBarColorWithAlpha(this, Color.parseColor("#80000000"), 0)
        StatusBarUtil.setStatusBarDarkMode(this, false)
        StatusBarUtil.setDarkNavigationBar(this)
        StatusBarUtil.setNavigationBarColor2(
            this,
            Color.parseColor("#80000000")
        )
    }

    companion object {
        const val DEFAULT_CODE: Int = 0

        @JvmStatic
        fun scheduleAutoFinish(activity: ApplyResultFromPayActivity) {
            // Both conditions must hold, so nothing is posted after onDestroy or after completion.
            if (activity.isResumed && !activity.isCompleted) {
                // Runs ApplyResultDelayedAction on progressTextView's handler after hideDelayMs,
                // which is 1000 ms.
                activity.binding.progressTextView.postDelayed(ApplyResultDelayedAction(activity, 0), activity.hideDelayMs)
            }
        }
    }

}
