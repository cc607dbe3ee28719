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
            // Marks this item, reports its idx, then clears every item with another idx; items
            // sharing an idx stay selected together.
            binding.labelText.setOnClickListener {
                // 点击过的标记
                data.selected = true
                // The listener runs before the others are cleared, so more than one item can still
                // be marked during the callback.
                this@BillChannelFilterAdapter.listener?.onClickLabel(data.idx)
                this@BillChannelFilterAdapter.list.forEach { bct ->
                    if (bct.idx != data.idx) {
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
