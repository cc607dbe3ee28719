/*
 * Shows a list of FilterItem2 entries in a one-column list capped at a fixed height, and turns
 * taps into selection changes on those entries. In single mode a tap selects the matching entry
 * and commits at once. In multi mode a tap only toggles the entry, and a button row added by
 * setCheckMode commits or resets the selection. Callers set the data with setFilterData and may
 * switch modes with setCheckMode. Both commit callbacks receive whatever isSelected flags the
 * entries currently hold.
 */
package com.torveria.duapp.modules.du_mall_common.seller.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBindings

import com.melnetec.seller.R
import com.torveria.duapp.common.component.module.DuModuleAdapter
import com.torveria.duapp.modules.du_mall_common.databinding.LayoutSellerCommonFilterBinding
import com.torveria.duapp.modules.du_mall_common.views.MallMaxHeightRecyclerView
import app.display.ScreenUtils

class SellerCommonFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Built by hand in init from the inflated views rather than through a generated inflate call.
     */
    private val binding: LayoutSellerCommonFilterBinding

    /**
     * 回调首个已选项（无已选项时为 null）。
     * 单选时：用户点击即刻触发；多选时：点击「确认」按钮时触发。
     */
    var onFilterCommit: ((FilterItem2?) -> Unit)? = null

    /**
     * 回调全部已选项，与 onFilterCommit 同时触发。
     */
    var onFiltersCommit: ((List<FilterItem2>) -> Unit)? = null

    /**
     * The same list instance is passed to the adapter in setFilterData. Taps change isSelected on
     * these objects and then refresh the adapter.
     */
    private val items = arrayListOf<FilterItem2>()

    val adapter: DuModuleAdapter by lazy { DuModuleAdapter(0) }
    /**
     * Passed to the recycler as its height cap, so long lists scroll inside this limit.
     */
    val maxHeight = ScreenUtils.dpToPx(208)

    /**
     * Starts in single mode, which has no button row until setCheckMode is called.
     */
    private var checkMode: FilterCheckMode = FilterCheckMode.CHECK_MODE_SINGLE

    init { // 初始化子 View 引用
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_seller_common_filter, this, false)
        addView(view)
        val controller = ViewBindings.findChildViewById<FrameLayout>(view, R.id.controller)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.controller))
        val recyclerFilter = ViewBindings.findChildViewById<MallMaxHeightRecyclerView>(view, R.id.recyclerFilter)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerFilter))
        binding = LayoutSellerCommonFilterBinding(view as ConstraintLayout, controller, recyclerFilter)

        binding.recyclerFilter.apply {
            layoutManager = GridLayoutManager(context, 1)
            adapter = this@SellerCommonFilterView.adapter
            setMaxHeight(this@SellerCommonFilterView.maxHeight)
        }
        // Rows whose item is not a FilterItem2 are ignored.
        adapter.itemClickListener = { _, _, item ->
            if (item is FilterItem2) {
                when (checkMode) {
                    FilterCheckMode.CHECK_MODE_SINGLE -> {
                        // 单选：点击即刻确认
                        items.forEach { otherItem ->
                            val newSelectState = otherItem.label == item.label
                            otherItem.isSelected = newSelectState
                        }
                        adapter.notifyDataSetChanged()
                        dispatchCommit()
                    }

                    FilterCheckMode.CHECK_MODE_MULTI -> {
                        // 多选：只更新选中态，等用户点击确认
                        items.forEach { otherItem ->
                            if (otherItem.label == item.label) {
                                val newSelectState = !otherItem.isSelected
                                otherItem.isSelected = newSelectState
                            }
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Runs on every single-mode tap and on the confirm button, and callers may also invoke it.
     * With nothing selected, onFiltersCommit receives an empty list.
     */
    fun dispatchCommit() {
        // 单选：返回首个选中项（未选中则回调 null）
        onFilterCommit?.invoke(items.firstOrNull { it.isSelected })
        // 多选：返回全部已选集合
        onFiltersCommit?.invoke(
            items.filter { it.isSelected }
        )
    }

    /**
     * Removing all views first keeps repeated calls from stacking button rows. Switching back to
     * single mode removes the row. Existing selections are left as they are.
     */
    fun setCheckMode(mode: FilterCheckMode) {
        this.checkMode = mode
        binding.filterContainer.removeAllViews()
        if (checkMode == FilterCheckMode.CHECK_MODE_MULTI) {
            val buttonView = SellerCommonFilterButtonView(context).apply {
                // Reset does not dispatch a commit, so listeners only see the cleared state after
                // the next confirm.
                onReset = {
                    items.forEach { it.reset() }
                    adapter.notifyDataSetChanged()
                }
                onCommit = {
                    dispatchCommit()
                }
            }
            binding.filterContainer.addView(buttonView)
        }
    }

    /**
     * Replaces the previous entries. Each entry keeps the isSelected state it arrives with.
     */
    fun setFilterData(filterList: List<FilterItem2>) {
        items.clear()
        items.addAll(filterList)
        adapter.setItems(items)
    }
}
