/*
 * Shows a filter panel with a mask, reset and confirm buttons, and a container that holds at most
 * one tag filter child. setFilterModel fills that container. The buttons pass reset or confirm to
 * every child that implements ActionListener, then send a tracking event. Confirm then publishes
 * whether a tag filter is selected through the activity-scoped view model's filterState and hides
 * the panel.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.view

import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.melnetec.seller.R
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.helper.ViewHelper
import com.torveria.duapp.modules.du_mall_common.extension.hideView
import com.torveria.duapp.modules.du_mall_common.sensor.SensorTracker
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSalePlatformWaringFilterBinding
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringViewModel

class SalePlatformWaringFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutSalePlatformWaringFilterBinding

    /**
     * Scoped to the hosting activity, so other views in that activity share this filterState. It
     * is resolved lazily on first use, which here is the confirm click.
     */
    private val viewModel by requireActivity().viewModels<SalePlatformWaringViewModel>()

    init {
        // Inflating with attachToRoot false returns the layout's own root, which is then added by
        // hand so the binding can bind to it.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_sale_platform_waring_filter, this, false)
        addView(view)
        binding = LayoutSalePlatformWaringFilterBinding.bind(view)
        binding.maskView.setDefaultClickListener {
            hideView()
        }
        binding.tvReset.setDefaultClickListener {
            // Children clear their own selections; the tracked tag_title is always empty for
            // reset.
            this@SalePlatformWaringFilterView.forEachActionChild { it.onReset() }
            ArrayMap<String, String>(8).apply {
                put("button_title", "重置")
                put("tag_title", "")
            }.also {
                SensorTracker.track("trade_seller_block_click", "1913", "320", it)
            }
        }
        binding.tvConfirm.setDefaultClickListener {
            // Children run onConfirm before tagFilterItem is read below, so anything they store
            // there shows in both the tracked title and existSelected.
            this@SalePlatformWaringFilterView.forEachActionChild { it.onConfirm() }
            SensorTracker.track(
                "trade_seller_block_click",
                "1913",
                "320",
                ViewHelper.createArrayMap(
                    8,
                    "button_title", "确定",
                    "tag_title", (viewModel.filterState.tagFilterItem?.filterItemDesc ?: "")
                )
            )
            val filterState = viewModel.filterState
            // existSelected is true exactly when a tag filter item is set. A new status object is
            // assigned on every confirm.
            filterState.filterParamsStatus.value =
                SalePlatformWaringViewModel.FilterState.FilterParamsStatus(existSelected = filterState.tagFilterItem != null)
            this.visibility = View.GONE
        }
    }

    fun setFilterModel(filterModel: SalePlatformWaringCommodityTagFilterModel?) {
        // Each call replaces the previous child. A null model leaves the container empty, so reset
        // and confirm reach no child.
        binding.llViews.removeAllViews()
        if (filterModel != null) {
            val itemView = SalePlatformWaringCommodityTagView(context)
            itemView.bindFilterModel(filterModel);
            binding.llViews.addView(itemView)
        }

    }



    /** Implemented by filter children that react to the reset and confirm buttons. */
    interface ActionListener {
        fun onReset()
        fun onConfirm()
    }

    private fun forEachActionChild(func: (ActionListener) -> Unit) {
        val childCount = binding.llViews.childCount
        for (i in 0 until childCount) {
            // A null child stops the loop. Children that are not ActionListener are skipped.
            val child = binding.llViews.getChildAt(i) ?: break
            if (child is ActionListener) func(child)
        }
    }
}
