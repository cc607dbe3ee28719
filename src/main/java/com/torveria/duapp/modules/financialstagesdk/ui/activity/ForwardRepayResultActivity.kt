/*
 * Shows the result of an early repayment identified by the "repayNo" intent extra by polling the
 * backend until a final status arrives. Each poll's onFinish starts the next one, so requests run
 * back to back while the shared polling flag is true. The flag is cleared by a failure status (9),
 * a success status (2) or onDestroy. Every rendered result goes through updateViews, which picks
 * the icon, texts and button for the status, saves the status into the Hawk extra data and sends
 * exposure tracking. A countdown timer runs alongside the polling and is cancelled when polling
 * ends.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import api.model.SimpleErrorMsg
import com.torveria.duapp.common.base.core.BaseCoreActivity
import com.torveria.duapp.common.helper.json.GsonHelper
import com.torveria.duapp.libs.du_hawk.HawkModuleView
import com.torveria.duapp.modules.financialstagesdk.SceneRepayStatus
import com.torveria.duapp.modules.financialstagesdk.databinding.ActivityFsForwardRepayResultBinding
import com.torveria.duapp.modules.financialstagesdk.model.FinishForwardRepayEvent
import com.torveria.duapp.modules.financialstagesdk.model.RepayResult
import com.torveria.duapp.modules.financialstagesdk.model.RepaySuccessEvent
import com.torveria.duapp.modules.financialstagesdk.net.facade.BaseNetCallback
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.FsStringUtils
import events.EventDispatcher
import app.applystatus.FinancialStageFacade
import app.imageurls.ImageUrls
import app.resource.ResourceStrings

class ForwardRepayResultActivity : BaseCoreActivity() {

    /**
     * Receives the latest status through reportHawkStatus and is reloaded in onResume when
     * needReload is set.
     */
    @JvmField var mHawk: HawkModuleView? = null

    lateinit var binding: ActivityFsForwardRepayResultBinding

    //还款编号
    private var repayNo: String? = null

    private var countDownTimer: ForwardRepayCountdownTimer? = null

    /**
     * While true, each finished poll starts another one; pollRepayResult checks it on entry, so
     * clearing it ends the chain.
     */
    @JvmField internal var polling = false

    private var repayResult: RepayResult? = null

    private var repayType: String? = null

    /**
     * False while a poll request is in flight and true between requests.
     */
    @JvmField internal var pollFinished = true

    /**
     * Cleared on every onResume that has a repayNo, right before loan info is requested again.
     */
    @JvmField internal var needReload = false

    // 还款结果状态
    private var status: Int = 1

    /**
     * Page id sent with every exposure event from trackResultView.
     */
    private val pageId = "1"

    /**
     * Relies on repayNo having already been read from the intent; without it no polling starts and
     * the unknown status 4 is shown at once.
     */
    override fun initView() {
        if (repayNo.isNullOrEmpty()) {
            return showUnknownResult()
        }
        polling = true
        pollRepayResult()

        // Provisional title shown until a result with its own title replaces it; statuses 1 and
        // other non-final codes leave it unchanged.
        binding.tvStatus.text = "5s${ResourceStrings.getString(2131755600)}"
        countDownTimer = ForwardRepayCountdownTimer(this)
        countDownTimer?.start()
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ViewBinding {
        // Passes false whatever attachToParent says, and stores the binding that initView and
        // updateViews use.
        return ActivityFsForwardRepayResultBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }
    }

    override fun initData(savedInstanceState: Bundle?) {
        repayNo = intent.getStringExtra("repayNo")
        repayType = intent?.getStringExtra("repayType")
        reportHawkStatus()
    }

    override fun onResume() {
        super.onResume()
        if (needReload) {
            mHawk?.reload()
        }
        // Runs on every resume, so a final result can be tracked again each time the user returns
        // to the page.
        trackResultView()
        repayNo?.run {
            needReload = false
            FinancialStageFacade
                    .repayResultLoanInfo(this, ForwardRepayResultLoadCallback(this@ForwardRepayResultActivity).withoutToast())
        }
    }

    private fun trackResultView() {
        // 仅在还款成功或失败时上报
        val status =
                when (repayResult?.status) {
                    9,
                    2 -> {
                        val stringId =
                                when (repayResult?.status) {
                                    2 -> 2131757282
                                    else -> 2131757278
                                }
                        ResourceStrings.getString(stringId)
                    }
                    else -> return
                }
        FinanceSensorPointMethod.trackAppExposure(pageId, status, repayType.orEmpty(), "", "")
    }

    private fun pollRepayResult() {
        if (!polling) {
            return
        }
        // An empty string is sent if repayNo is null, though initView only starts polling with a
        // non-empty repayNo.
        FinancialStageFacade.pollRepay(repayNo ?: "", SceneRepayStatus.SCENE_REPAY_RESULT.queryScene,
                object : BaseNetCallback<RepayResult>(this) {
                    override fun onStart() {
                        super.onStart()
                        pollFinished = false
                    }

                    override fun onFinish() {
                        super.onFinish()
                        pollFinished = true
                        // Starts the next request after each one ends, success or error; the entry
                        // check on polling is what stops this loop.
                        pollRepayResult()
                    }

                    override fun onSuccess(data: RepayResult) {
                        super.onSuccess(data)
                        this@ForwardRepayResultActivity.repayResult = data
                        //还款状态返回
                        when (data.status) {
                            // 还款失败
                            9,
                            // 还款成功
                            2 -> {
                                polling = false
                                countDownTimer?.cancel()
                                updateViews(data)
                            }
                            else -> {
                                //轮询。
                                if (polling) {
                                    //更新页面信息。
                                    updateViews(data)
                                } else {
                                    // A non-final status after polling was already switched off is
                                    // shown as unknown (4) instead of in progress.
                                    showUnknownResult()
                                }
                            }
                        }
                    }

                    override fun onBzError(error: SimpleErrorMsg<RepayResult>?) {
                        super.onBzError(error)
                        when {
                            polling -> {
                                // While still polling, an error keeps the page in the in-progress
                                // state (status 1, amount 0) instead of failing it.
                                updateViews(RepayResult(repayNo, 1, 0))
                            }
                            else -> {
                                showUnknownResult()
                            }
                        }
                    }
                }.withoutToast())
    }

    fun showUnknownResult() {
        // Status 4 with amount 0 gives the in-progress icon with a title of its own.
        updateViews(RepayResult(repayNo, 4, 0))
    }

    fun reportHawkStatus() {
        mHawk?.updateExtraData(
                GsonHelper.toJson(mapOf("status" to status.toString(),
                        "repay_type" to "PREREPAYMENT")))
    }

    /**
     * Sets status before reportHawkStatus so Hawk gets the value just rendered, then ends by
     * tracking the exposure for final statuses.
     */
    private fun updateViews(repayResult: RepayResult) {
        status = repayResult.status
        reportHawkStatus()
        when (repayResult.status) {
            9 -> {
                binding.ivStatus.loadUrl(ImageUrls.APPLY_FAIL_ICON_URL).start()
                binding.tvStatus.text = ResourceStrings.getString(2131757278)
                binding.tvDesc.text = repayResult.repayFailReason?.takeIf {
                    it.isNotEmpty()
                } ?: ResourceStrings.getString(2131757240)
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn.text = ResourceStrings.getString(2131755638)
                binding.tvBtn.setOnClickListener(object : View.OnClickListener {
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // 500ms内的重复点击不处理
                        if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                            return
                        }
                        lastClickTime = SystemClock.elapsedRealtime()
                        finish()
                    }
                })
            }
            2 -> {
                binding.ivStatus.loadUrl(ImageUrls.APPLY_SUCCESS_ICON_URL).start()
                binding.tvStatus.text = ResourceStrings.getString(2131757282)
                // Fills the format string with the repaid amount as formatted by FsStringUtils.
                binding.tvDesc.text = String.format(ResourceStrings.getString(2131755378), FsStringUtils.formatMoney(repayResult.amount))
                binding.tvBtn.visibility = View.GONE
                // Posted each time a success result is rendered.
                EventDispatcher.getDefault().post(RepaySuccessEvent())
            }
            1 -> {
                binding.ivStatus.loadUrl(ImageUrls.APPLYING_ICON_URL).start()
                binding.tvDesc.text = ResourceStrings.getString(2131757135)
                binding.tvBtn.visibility = View.GONE
            }
            4 -> {
                binding.ivStatus.loadUrl(ImageUrls.APPLYING_ICON_URL).start()
                binding.tvStatus.text = ResourceStrings.getString(2131757280)
                binding.tvDesc.text = ResourceStrings.getString(2131757135)
                binding.tvBtn.visibility = View.GONE
            }
            else -> {
                binding.ivStatus.loadUrl(ImageUrls.APPLYING_ICON_URL).start()
                binding.tvDesc.text = ResourceStrings.getString(2131757135)
                binding.tvBtn.visibility = View.GONE
            }
        }
        trackResultView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Every status except failure (9) tells listeners to close the early-repayment flow; after
        // a failure only this page is left.
        if (status != 9) {
            EventDispatcher.getDefault().post(FinishForwardRepayEvent())
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the poll chain at the next onFinish, and the timer can no longer fire.
        polling = false
        countDownTimer?.cancel()
    }
}
