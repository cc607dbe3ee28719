/*
 * Shows the commodity tag options as a list in which at most one option can be selected, and feeds
 * that choice into filter state shared through the hosting activity's view model. bindFilterModel
 * marks each option selected if it matches the stored tag. Tapping an option selects it and clears
 * the rest, and onReset clears every option. All of these change only the item models. Only
 * onConfirm writes the result back to the shared filter state.
 */
package com.torveria.duapp.modules.du_seller_bid.modules.dashboard.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelLazy
import com.torveria.duapp.common.component.module.ItemSpace
import com.torveria.duapp.common.component.module.NormalModuleAdapter
import com.torveria.duapp.common.extension.requireActivity
import com.torveria.duapp.modules.du_seller_bid.databinding.LayoutSalePlatformWaringCommodityTagFilterBinding
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterItemModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.model.SalePlatformWaringCommodityTagFilterModel
import com.torveria.duapp.modules.du_seller_bid.modules.dashboard.vm.SalePlatformWaringViewModel
import app.display.ScreenUtils

@SuppressLint("NotifyDataSetChanged")
class SalePlatformWaringCommodityTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SalePlatformWaringFilterView.ActionListener {

    private val binding = LayoutSalePlatformWaringCommodityTagFilterBinding.inflate(LayoutInflater.from(context), this, true)

    // Shared with the hosting activity
    private val viewModel: SalePlatformWaringViewModel by requireActivity().let { activity ->
        ViewModelLazy(
            SalePlatformWaringViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        )
    }

    private val adapter: NormalModuleAdapter = NormalModuleAdapter(false, 0)

    init {
        adapter.delegate.registerView(
            SalePlatformWaringCommodityTagFilterItemModel::class.java,
            2,
            null,
            -1,
            true,
            null,
            null,
            null,
            ItemSpace(ScreenUtils.dp2px(10f), ScreenUtils.dp2px(10f), 0)
        ) {
            SalePlatformWaringCommodityTagItemView(it.context).apply {
                this.selectStatusChangeCallback = {
                    adapter.items.forEach { item ->
                        if (item is SalePlatformWaringCommodityTagFilterItemModel) {
                            // The callback's argument is matched by filterItemDesc, so the tapped
                            // option becomes selected and all others are cleared; options sharing
                            // a description would all be selected together.
                            item.filterItemSelect = it.filterItemDesc == item.filterItemDesc
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerView.layoutManager = adapter.createLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    override fun onReset() {
        // Only the displayed options are cleared here; the stored tag filter keeps its value until
        // onConfirm runs.
        adapter.items.forEach {
            if (it is SalePlatformWaringCommodityTagFilterItemModel) {
                it.filterItemSelect = false
            }
        }
        adapter.notifyDataSetChanged()
    }

    override fun onConfirm() {
        // With no option selected, firstOrNull returns null, so confirming clears the stored tag
        // filter.
        val selectItem = adapter.items.filterIsInstance<SalePlatformWaringCommodityTagFilterItemModel>().firstOrNull {
            it.filterItemSelect
        }
        viewModel.filterState.tagFilterItem = selectItem
    }

    fun bindFilterModel(data: SalePlatformWaringCommodityTagFilterModel) {
        binding.tvCommodityTagTitle.setText(data.filterDesc)
        // A null item list is shown as an empty list.
        val filterItems = data.filterItems ?: emptyList()
        filterItems.forEach {
            // The stored tag is matched here by filterItemType, not by the description used when
            // an option is tapped.
            it.filterItemSelect = viewModel.filterState.tagFilterItem?.filterItemType == it.filterItemType
        }
        adapter.setItems(filterItems)
    }
}
