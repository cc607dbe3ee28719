/*
 * Renders a list of filter groups. Each row holds a header, a summary of the selected item texts,
 * an expand arrow and a nested three-column grid driven by its own FilterItemViewAdapter. bind
 * pushes each group's key and title into the inner adapter's lowText and highText. The inner
 * adapter's onPriceSelected and onRangeChanged callbacks hand them back, and the row uses them to
 * find the matching FilterGroupModel in the outer list and pass it to groupClickListener.
 */
package com.torveria.duapp.modules.du_mall_common.filter.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.databinding.ItemFilterViewListBinding
import com.torveria.duapp.modules.du_mall_common.filter.model.FilterGroupModel
import com.torveria.duapp.modules.du_mall_common.model.filter.GroupType

class FilterViewAdapter : DuDelegateInnerAdapter<FilterGroupModel>() {

    var groupClickListener: ((FilterGroupModel) -> Unit)? = null

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<FilterGroupModel> {
        return FilterViewViewHolder(ItemFilterViewListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    inner class FilterViewViewHolder(val binding: ItemFilterViewListBinding) : DuViewHolder<FilterGroupModel>(binding.root) {
        /**
         * One inner adapter per view holder, created once and reused when the holder is rebound;
         * bind only swaps its items and flags.
         */
        val itemAdapter = FilterItemViewAdapter()

        init {
            val flexboxCanObservableScrollViewLayoutManager = GridLayoutManager(itemView.context, 3)
            binding.recyclerView.layoutManager = flexboxCanObservableScrollViewLayoutManager
            binding.recyclerView.adapter = itemAdapter

            // Every item tap toggles that item first; the later steps either enforce single choice
            // for the price group or refresh the summary text for other groups.
            itemAdapter.onPriceSelected = { itemModel, group, title ->
                val data = itemAdapter.items

                itemModel.isSelected = !itemModel.isSelected
                if (group == GroupType.TYPE_PRICE.key) {
                    // price is single choice; the first item carries the chosen range
                    data.forEach {
                        if (it != itemModel) it.isSelected = false
                    }
                    // After the loop only the tapped item can still be selected, and the first
                    // item is then forced selected. If the tapped range was just deselected, the
                    // first item's lowest and highest become null, which clears the range.
                    data.firstOrNull()?.let {
                        it.lowest = if (itemModel.isSelected) itemModel.lowest else null
                        it.highest = if (itemModel.isSelected) itemModel.highest else null
                        it.isSelected = true
                    }
                } else {
                    // Joins the texts of all selected items with "、"; with nothing selected the
                    // summary becomes empty.
                    binding.tvDefault.text = data.filter { it.isSelected }.joinToString(separator = "、") { it.text }
                }

                itemAdapter.notifyDataSetChanged()

                this@FilterViewAdapter.items.firstOrNull { it.group == group && it.title == title }?.let {
                    groupClickListener?.invoke(it)
                }
            }

            itemAdapter.onRangeChanged = { group, title ->
                this@FilterViewAdapter.items.firstOrNull { it.group == group && it.title == title }?.let {
                    groupClickListener?.invoke(it)
                }
            }
        }

        override fun bind(position: Int, model: FilterGroupModel) {
            // These values come back as the group and title arguments of onRangeChanged, which the
            // init block uses to find this model again.
            itemAdapter.lowText = model.group
            itemAdapter.highText = model.title
            itemAdapter.expanded = model.isExpand
            itemAdapter.collapsed = model.isDefaultExpand
            itemAdapter.setItems(model.data)
            binding.tvHeader.text = model.title
            // The price group hides the summary line, since its selection is shown as a range
            // instead.
            val isShowTitle = model.group != GroupType.TYPE_PRICE.key
            binding.tvDefault.visibility = if (isShowTitle) View.VISIBLE else View.GONE

            binding.tvDefault.text =
                model.data.filter { it.isSelected }.joinToString(separator = "、") { it.text }
            // the "more" arrow is only needed when a default-expanded group has more than 6 items
            val isVisibilitySelected = if (model.isDefaultExpand) {
                model.data.size > 6
            } else {
                true
            }
            binding.ivMore.visibility = if (isVisibilitySelected) {
                View.VISIBLE
            } else View.GONE
            binding.layHeader.setOnClickListener(FilterGroupExpandClickListener(model, this))
            // The arrow image follows isExpand at each bind, so it matches the model even after
            // the holder is recycled.
            if (model.isExpand) {
                binding.ivMore.setImageResource(2131231396)
            } else {
                binding.ivMore.setImageResource(2131231395)
            }
        }
    }
}
