package com.torveria.duapp.modules.tcc.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.tcc.databinding.LayoutItemBillChannelFilterViewBinding
import com.torveria.duapp.modules.tcc.model.BillChannelItem
import com.torveria.duapp.modules.tcc.view.BillChannelClickHandler

class BillChannelFilterAdapter(
    val listener: BillChannelClickHandler? = null
) :
    DuDelegateInnerAdapter<BillChannelItem>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int):
            DuViewHolder<BillChannelItem> {
        val binding = LayoutItemBillChannelFilterViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BillChannelFilterHolder(binding)
    }

    /**
     * The holder's item view is labelText, not the binding root.
     */
    inner class BillChannelFilterHolder(
        val binding: LayoutItemBillChannelFilterViewBinding
    ) : DuViewHolder<BillChannelItem>(
        binding.labelText
    ) {

        override fun bind(position: Int, data: BillChannelItem?) {
            data as BillChannelItem
            binding.labelText.text = data.name
            bindSelected(data.selected)
            // Reports the item, marks it, then clears every item with another channel; items
            // sharing a channel stay selected together.
            binding.labelText.setOnClickListener {
                // The handler sees the item as it was before this tap: an unselected item is
                // chosen (updateChannel), a selected one only toggles the panel.
                this@BillChannelFilterAdapter.listener?.onChannelSelected(data)
                // 点击过的标记
                data.selected = true
                this@BillChannelFilterAdapter.items.forEach { bct ->
                    if (bct.channel != data.channel) {
                        bct.selected = false
                    }
                }
                // A full refresh rebinds every row so bold and selected state follow the new
                // flags.
                this@BillChannelFilterAdapter.notifyDataSetChanged()
            }
        }

        private fun bindSelected(isSelect: Boolean) {
            val tv: TextView = binding.labelText
            tv.isSelected = isSelect
            tv.typeface = if (tv.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
