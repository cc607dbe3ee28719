/*
 * Renders an auto-repayment entry card from an InstallmentRepayInfo: update fills the title, the
 * description and an optional status label, reports an exposure, and installs a debounced click
 * handler that reports a click and opens the entry's link. Opening a link sets pendingRefresh, so
 * the next resume delivered by the base view's lifecycle observer posts a FeedbackSignal on the
 * page event bus instead of reporting exposure. Otherwise, a resume that follows a pause reports
 * the enabled/disabled state once. createViewBinding must run before update, because update writes
 * through the lateinit binding.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isGone
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAutoInstallmentRepayBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.InstallmentRepayInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import event.bind.FeedbackSignal
import app.router.RouterHelper

/**
 * 自动还款
 */
class AutoInstallmentRepayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RepaymentAssistantBaseView<Any>(context, attrs, defStyleAttr) {

    /**
     * Assigned only in createViewBinding, and only after all four required children are found;
     * reading it before then throws.
     */
    private lateinit var binding: ItemFsAutoInstallmentRepayBinding

    /**
     * Set when a click opens a link and consumed by the next handleResume, which posts a
     * FeedbackSignal and skips the exposure check for that resume.
     */
    private var pendingRefresh = false

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493566, parent, false)
        val rootLayout = view as ShapeConstraintLayout
        // 逐个查找必需的子 View，缺失时报出其资源名
        var missingId = R.id.ivArrow
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivArrow) != null) {
            missingId = R.id.tvDesc
            val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvDesc)
            if (tvDesc != null) {
                missingId = R.id.tvStatus
                val tvStatus = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvStatus)
                if (tvStatus != null) {
                    missingId = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                    if (tvTitle != null) {
                        binding = ItemFsAutoInstallmentRepayBinding.bind(view)
                        return binding
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleResume() {
        // The first resume after a link was opened only posts the signal and returns, so the flag
        // is cleared before anything else can run.
        if (pendingRefresh) {
            pendingRefresh = false
            context?.let {
                PageEventBus.getInstanceFromContext(it).post(FeedbackSignal())
            }
            return
        }
        // Data is null until update has run, so there is nothing to report yet.
        if (data == null) {
            return
        }
        // The base view sets needExposure to true on each pause, and it is cleared here and in
        // update, so each resume after a pause reports at most once.
        if (!needExposure) {
            return
        }
        needExposure = false
        trackAutoRepayState()
    }

    /**
     * When enable is true the label is "开启"; when it is false or null, or data is unset, the label
     * is "关闭". This label is the exposure event's only argument.
     */
    fun trackAutoRepayState() {
        val title = (data as InstallmentRepayInfo?)?.enable.let { enable ->
            if (enable == true) "开启" else "关闭"
        }
        FinanceSensorPointMethod.trackAppExposure_4420_9686(title)
    }

    override fun update(data: Any) {
        val info = data as InstallmentRepayInfo
        super.update(info)

        binding.tvTitle.text = info.title.orEmpty()
        binding.tvDesc.text = info.desc.orEmpty()
        binding.tvStatus.text = info.enableTitle.orEmpty()
        // A null or empty enableTitle hides the status label instead of showing it empty.
        binding.tvStatus.isGone = info.enableTitle.isNullOrEmpty()

        // Each update installs a new listener, so the debounce timestamp starts again from zero.
        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                // 500ms 内的重复点击忽略
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                // Only accepted clicks update the timestamp, so taps at 0, 300 and 600 ms are
                // accepted at 0 and 600 and rejected at 300.
                lastClickTime = SystemClock.elapsedRealtime()
                // Reads the view's current data, not the captured info, and uses the same label
                // mapping as trackAutoRepayState.
                val title = (this@AutoInstallmentRepayView.data as InstallmentRepayInfo?)?.enable.let { enable ->
                    if (enable == true) "开启" else "关闭"
                }
                FinanceSensorPointMethod.trackAppClick_4420_9686(title)
                val jumpUrl = info.linkUrl
                if (!jumpUrl.isNullOrEmpty()) {
                    // The flag is set before navigation so that the resume on return sees it.
                    pendingRefresh = true
                    RouterHelper.openUrl(context, jumpUrl, null)
                }
            }
        })
        // Every update reports an exposure; clearing needExposure afterwards stops the next resume
        // from reporting again unless a pause comes first.
        trackAutoRepayState()
        // 这里认为初始化也算一次曝光
        needExposure = false
    }
}
