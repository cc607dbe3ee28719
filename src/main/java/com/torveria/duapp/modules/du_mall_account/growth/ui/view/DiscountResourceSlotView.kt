/*
 * Shows a titled section with up to two tappable resource tiles and hides itself when given no
 * model or an empty resource list. setData stores the model, fills the title and the first two
 * resources, and wires each tile's click to an analytics event plus navigation to its jump URL.
 * Resources beyond the second are not shown. onExposure reports the section title only after
 * setData has stored a model, and both events take the page id from a view model shared through
 * the host activity.
 */
package com.torveria.duapp.modules.du_mall_account.growth.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.router.RouterHelper
import com.torveria.duapp.common.extension.DrawableScale
import com.torveria.duapp.common.extension.applyErrorDrawable
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.modules.du_mall_account.databinding.LayoutDiscountResourceSlotBinding
import com.torveria.duapp.modules.du_mall_account.growth.GrowthDiscountViewModel
import com.torveria.duapp.modules.du_mall_account.growth.model.DiscountResourceUnitModel
import com.torveria.dudatastatistics.factory.PeldalioAnalyzeFactory
import exposure.ExposureCallback as ExposureObserver
import maps.MapBuilder2

class DiscountResourceSlotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ExposureObserver {
    private val binding: LayoutDiscountResourceSlotBinding

    init {
        // Inflated detached and then added explicitly, so the binding root is this FrameLayout's
        // sole child at construction.
        binding = LayoutDiscountResourceSlotBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * Set only by setData on non-empty input. onExposure sends nothing while it is null.
     */
    private var data: DiscountResourceUnitModel? = null

    fun setData(info: DiscountResourceUnitModel?) {
        val resources = info?.resources
        // A null model, null resources and an empty list all take this branch; for example,
        // resources = [] hides the whole section.
        if (info == null || resources.isNullOrEmpty()) {
            visibility = View.GONE
            return
        }

        data = info
        visibility = View.VISIBLE
        // 标题
        binding.tvTitle.text = info.title
        // The text is assigned even when empty, and the title row collapses only for a null or
        // empty title.
        binding.tvTitle.visibility = if (info.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // 第一个资源位
        val leftData = resources.getOrNull(0)
        binding.slot1.visibility = if (leftData != null) View.VISIBLE else View.GONE
        if (leftData != null) {
            binding.tvSlotTitle1.text = leftData.title
            binding.tvSlotSubtitle1.text = leftData.subTitle
            val options = binding.ivSlotImage1.loadUrl(leftData.image)
            options.applyErrorDrawable(DrawableScale.OneToOne)
            options.scaleEnabled = true
            options.bindView()
            // The listener captures leftData from this call, so a tap reports that tile's own
            // title as content_title.
            binding.slot1.setDefaultClickListener {
                // 埋点
                val activityId = viewModel.pageId
                val map = MapBuilder2.of("current_page", "4141", "block_type", "9850")
                map["activity_id"] = activityId
                map["content_title"] = leftData.title
                PeldalioAnalyzeFactory.instance.trackEvent("activity_common_block_click", map)
                leftData.jumpUrl?.let {
                    RouterHelper.openUrlWithBundle(context, it, null)
                }
            }
        }
        // 第二个资源位
        val rightData = resources.getOrNull(1)
        binding.slot2.visibility = if (rightData != null) View.VISIBLE else View.GONE
        if (rightData != null) {
            binding.tvSlotTitle2.text = rightData.title
            binding.tvSlotSubtitle2.text = rightData.subTitle
            val options = binding.ivSlotImage2.loadUrl(rightData.image)
            options.applyErrorDrawable(DrawableScale.OneToOne)
            options.scaleEnabled = true
            options.bindView()
            binding.slot2.setDefaultClickListener {
                // 埋点
                val activityId = viewModel.pageId
                val map = MapBuilder2.of("current_page", "4141", "block_type", "9850")
                map["activity_id"] = activityId
                map["content_title"] = rightData.title
                PeldalioAnalyzeFactory.instance.trackEvent("activity_common_block_click", map)
                rightData.jumpUrl?.let {
                    RouterHelper.openUrlWithBundle(context, it, null)
                }
            }
        }
    }

    /**
     * Resolved lazily from the hosting activity on the first click or exposure, so it shares the
     * activity-scoped instance with other views.
     */
    private val viewModel: GrowthDiscountViewModel by lazy {
        val activity = requireActivity()
        ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory)
            .get(GrowthDiscountViewModel::class.java)
    }

    override fun onExposure() {
        // No exposure event is sent until setData has accepted a model.
        val data = data ?: return
        val activityId = viewModel.pageId
        // A null section title is reported as an empty string.
        val title = data.title ?: ""
        val map = MapBuilder2.of("current_page", "4141", "block_type", "9850")
        map["activity_id"] = activityId
        map["content_title"] = title
        PeldalioAnalyzeFactory.instance.trackEvent("activity_common_block_exposure", map)
    }
}
