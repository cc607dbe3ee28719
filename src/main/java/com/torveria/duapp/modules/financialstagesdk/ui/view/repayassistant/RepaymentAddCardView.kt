/*
 * Renders an add-card button from an AddCardBtnInfo: update sets the title, loads the icon when a
 * URL is present, and installs a debounced click handler that reports a click tagged with the
 * title and opens the link. After a link is opened, pendingRefresh makes the next resume from the
 * base view's lifecycle observer post a FeedbackSignal on the page event bus. This view reports no
 * exposure on resume. createViewBinding must run before update.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.libs.darktheme.shapeview.ShapeConstraintLayout
import com.torveria.duapp.libs.duimageloaderview.DuImageLoaderView
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentAddCardBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.AddCardBtnInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import event.bind.FeedbackSignal
import app.router.RouterHelper

class RepaymentAddCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RepaymentAssistantBaseView<Any>(context, attrs, defStyleAttr) {

    /**
     * Assigned only once divider, ivAddIcon and tvAddTitle are all found.
     */
    private lateinit var binding: ItemFsRepaymentAddCardBinding

    /**
     * Set by a click that opens a link and cleared by the next handleResume.
     */
    private var pendingRefresh = false

    override fun createViewBinding(
        inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): ViewBinding? {
        val view = inflater.inflate(2131493596, parent, false)
        val rootLayout = view as ShapeConstraintLayout
        // 逐个查找必需的子 View，缺失时报出其资源名
        var missingId = R.id.divider
        val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
        if (divider != null) {
            missingId = R.id.ivAddIcon
            val ivAddIcon = ViewBindings.findChildViewById<DuImageLoaderView>(view, R.id.ivAddIcon)
            if (ivAddIcon != null) {
                missingId = R.id.tvAddTitle
                val tvAddTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvAddTitle)
                if (tvAddTitle != null) {
                    binding = ItemFsRepaymentAddCardBinding.bind(view)
                    return binding
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun handleResume() {
        // A resume with no link opened does nothing here.
        if (pendingRefresh) {
            pendingRefresh = false
            context?.let {
                PageEventBus.getInstanceFromContext(it).post(FeedbackSignal())
            }
        }
    }

    override fun update(data: Any) {
        val info = data as AddCardBtnInfo
        super.update(info)

        binding.tvAddTitle.text = info.title.orEmpty()
        // With a null or empty iconUrl, no load is started and the image view keeps whatever it
        // already shows.
        if (!info.iconUrl.isNullOrEmpty()) {
            binding.ivAddIcon.loadUrl(info.iconUrl).bindView()
        }

        // Each update replaces the listener and resets its debounce timestamp.
        binding.root.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(view: View?) {
                // 500ms 内的重复点击忽略
                if (SystemClock.elapsedRealtime() - lastClickTime < 500L) {
                    return
                }
                // Only accepted clicks move the timestamp, so rejected taps do not extend the 500
                // ms window.
                lastClickTime = SystemClock.elapsedRealtime()
                // A null title is reported as an empty string.
                FinanceSensorPointMethod.trackAppClick_4420_297(info.title.orEmpty())
                val jumpUrl = info.linkUrl
                if (!jumpUrl.isNullOrEmpty()) {
                    // The flag is set before navigation so that the resume on returning sees it.
                    pendingRefresh = true
                    RouterHelper.openUrl(context, jumpUrl, null)
                }
            }
        })
    }
}
