/*
 * Renders each filter group as a header plus a three-column grid of options. Each row holder owns
 * a child adapter whose clicks go through MultiCategoryChildClickHandler, which changes the shared
 * FilterItem and FilterData objects and then reports to listener. Header taps toggle isExpand and
 * call onGroupClick. Bind chooses between a default label and a summary of the selected options.
 * If listener is null, group and option events are dropped.
 */
package com.torveria.duapp.modules.du_mall_common.widget.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.melnetec.seller.R
import app.display.ScreenUtils
import com.torveria.duapp.common.component.recyclerview.GridItemDecoration
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.databinding.ItemMultiCategoryFilterBinding
import com.torveria.duapp.modules.du_mall_common.extension.getStringRes
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterData
import com.torveria.duapp.modules.du_mall_common.widget.filter.model.FilterItem

class MultiCategoryFilterAdapter : DuDelegateInnerAdapter<FilterItem>() {
    var listener: FilterActionListener? = null

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<FilterItem> {
        return MultiCategoryFilterViewHolder(
            ItemMultiCategoryFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class MultiCategoryFilterViewHolder(val binding: ItemMultiCategoryFilterBinding) :
        DuViewHolder<FilterItem>(binding.root) {
        /**
         * Always false here, so the click handler keeps at most one option selected in each group.
         */
        val multiSelect: Boolean = false
        /**
         * Built once per holder and reused across binds; each bind swaps in new items and a new
         * group name.
         */
        val childAdapter = MultiCategoryChildAdapter().apply {
            itemClickListener2 = MultiCategoryChildClickHandler(this@MultiCategoryFilterAdapter, this@MultiCategoryFilterViewHolder)
        }

        init {
            binding.childRecycler.layoutManager =
                GridLayoutManager(binding.root.context, 3)
            binding.childRecycler.addItemDecoration(
                GridItemDecoration(
                    ScreenUtils.dpToPx(8),
                    0,
                    false
                )
            )
            binding.childRecycler.adapter = childAdapter
        }

        override fun bind(position: Int, item: FilterItem) {
            binding.tvHeaderName.text = item.title
            binding.laySelectedMore.visibility = if (item.isShowAll) View.VISIBLE else View.GONE

            val dataSize = item.data.size
            val default = item.default

            val layDefault = binding.layDefault
            val tvSelected = binding.tvSelected
            val ivMore = binding.ivMore
            val laySelected = binding.laySelected

            // With a default option, its text is shown instead of a selection summary. The expand
            // row appears only above six options: seven options show it, six hide it.
            if (default != null) {
                //显示默认文案
                if (dataSize > 6) {
                    laySelected.isVisible = true
                    ivMore.isVisible = true
                } else {
                    laySelected.isVisible = false
                }
                tvSelected.isVisible = false
                layDefault.isVisible = true

                binding.tvDefaultName.text = item.default?.text.orEmpty()
            } else {
                laySelected.isVisible = true
                ivMore.isVisible = dataSize > 6

                tvSelected.isVisible = true
                layDefault.isVisible = false

                // Without a default, the summary joins the selected option texts with commas. With
                // nothing selected, more than six options show the more-categories string,
                // otherwise it is blank.
                val selectItems = item.data.filter { it.isSelected }
                tvSelected.text = if (selectItems.isEmpty()) {
                    if (dataSize > 6) getStringRes(R.string.filter_more_category) else ""
                } else {
                    selectItems.joinToString {
                        it.text
                    }
                }
            }

            if (item.isExpand) {
                ivMore.setImageResource(R.drawable.ic_drawer_category_more_up)
            } else {
                ivMore.setImageResource(R.drawable.ic_drawer_category_more_down)
            }

            childAdapter.categoryName = item.group
            // The grid counts as expanded when the user expanded it or when isShowAll is false, so
            // isShowAll false always gives true.
            childAdapter.expanded = item.isExpand || !item.isShowAll
            childAdapter.setItems(item.data)

            // Flips isExpand on the model itself, so the state survives rebinding. The arrow icon
            // is set only in bind, so it changes on the next bind.
            binding.laySelected.setOnClickListener {
                item.isExpand = !item.isExpand
                childAdapter.expanded = item.isExpand || !item.isShowAll
                listener?.onGroupClick(item)
            }

            // Tapping the default label only notifies the listener; no expansion state changes.
            binding.layDefault.setOnClickListener {
                listener?.onGroupClick(item)
            }
        }
    }

    interface FilterActionListener {

        fun onGroupClick(group: FilterItem)

        /**
         * 点击了item
         */
        fun onItemClick(group: FilterItem, item: FilterData, position: Int)
    }
}
