/*
 * Shows one auto-deduction channel row and reports its exposure. update fills the shared
 * auto-deduction layout, rounds the bottom corners of the last row in its group, and attaches a
 * fresh ChannelClickListener. Exposure is reported on every update, and update clears needExposure
 * so handleResume does not report it a second time. handleResume reports again only when
 * needExposure has been set back to true. postEvent posts a FeedbackSignal on the page event bus
 * found from the view's context.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.view.repayassistant

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torveria.duapp.common.component.module.findItemHolder
import com.torveria.duapp.common.component.module.getLayoutPosition
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsRepaymentAutoDeductionBinding
import com.torveria.duapp.modules.financialstagesdk.model.repayassistant.ChannelItemInfo
import com.torveria.duapp.modules.financialstagesdk.sensor.FinanceSensorPointMethod
import com.torveria.duapp.modules.financialstagesdk.utils.DimenUtils
import event.bind.FeedbackSignal

class RepaymentAutoDeductionChannelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RepaymentAssistantBaseView<ChannelItemInfo>(context, attrs, defStyleAttr) {
    
    private lateinit var binding: ItemFsRepaymentAutoDeductionBinding
    
    override fun createViewBinding(
        inflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ViewBinding? {
        binding = ItemFsRepaymentAutoDeductionBinding.inflate(inflater, group, false)
        return binding
    }
    
    override fun handleResume() {
        // Nothing is reported before any data has been bound.
        data ?: return
        if (!needExposure) return
        needExposure = false
        reportExposure()
    }
    
    fun postEvent() {
        context?.let {
            PageEventBus.getInstanceFromContext(it).post(FeedbackSignal())
        }
    }
    
    override fun update(o: ChannelItemInfo) {
        val data = o as ChannelItemInfo
        super.update(data)
        // The row reuses the header layout, so the title is hidden and the channel-only parts are
        // made visible. Because rows may be recycled, every visibility is set on each bind.
        binding.tvTitle.visibility = View.GONE
        binding.ivIcon.visibility = if (data.iconUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvDesc.visibility = View.VISIBLE
        val enableTitle = data.enableTitle
        binding.tvEnableTitle.visibility = if (enableTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.channelDividerView.visibility = View.VISIBLE
        binding.channelArrowView.visibility = View.VISIBLE
        binding.tvDesc.text = data.desc ?: ""
        binding.tvEnableTitle.text = enableTitle ?: ""
        data.iconUrl?.let {
            if (it.isNotEmpty()) {
                // The image is loaded only for a non-empty URL; otherwise the icon stays hidden
                // from the step above.
                binding.ivIcon.load(data.iconUrl).start()
            }
        }
        // 最后一项设置底部圆角
        var radius = 0f
        // This checks whether the row is the last in its group. For example, with groupItemCount
        // 3, position 2 equals 3 - 1 and gets 2 dp bottom corners. If no item holder is found, the
        // target becomes -1 - 1 = -2.
        if (getLayoutPosition() == (findItemHolder()?.groupItemCount ?: -1) - 1) {
            radius = DimenUtils.dpToPx(2f).toFloat()
            // Following the comment above, the four values round only the bottom corners.
            binding.shapeLayout.shapeViewHelper.setCornerRadii(floatArrayOf(0f, 0f, radius, radius))
        } else {
            // Clearing the radii stops a recycled row that was once last from keeping rounded
            // corners.
            binding.shapeLayout.shapeViewHelper.setCornerRadii(null)
        }
        // The background is rebuilt after changing the radii so the new corners take effect.
        binding.shapeLayout.shapeViewHelper.applyBackground()
        // A new listener is attached on every bind, so its 500 ms debounce starts fresh and it
        // captures the current data.
        binding.rootView.setOnClickListener(ChannelClickListener(this, data))
        reportExposure()
        needExposure = false
    }
    
    /**
     * The tracked index is one-based, and a null description or enable title is sent as an empty
     * string.
     */
    fun reportExposure() {
        val data = data as ChannelItemInfo?
        val channelName = data?.desc ?: ""
        val idx = getLayoutPosition() + 1
        val trialPrice = data?.enableTitle ?: ""
        FinanceSensorPointMethod.trackAppExposure_4420_10067(idx, channelName, trialPrice)
    }
}
