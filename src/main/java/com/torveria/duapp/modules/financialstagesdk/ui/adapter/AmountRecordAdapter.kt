/*
 * Supplies the rows of a delegate list of BalanceChangeRecord entries. createItemHolder inflates
 * the item layout, confirms that all four of its text views exist and wraps the generated binding
 * in an inner holder. That holder's bind copies four string fields of the record into those views,
 * one field per view.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.melnetec.seller.R
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailChangeItemBinding
import com.torveria.duapp.modules.financialstagesdk.model.BalanceChangeRecord

class AmountRecordAdapter : DuDelegateInnerAdapter<BalanceChangeRecord>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<BalanceChangeRecord> {
        val view = LayoutInflater.from(parent.context).inflate(2131493562, parent, false)
        // missingId is advanced before each lookup, so when a child is absent the exception names
        // exactly that id. tvChangeValue is checked first and tvDetailTitle last; each later
        // lookup runs only if the earlier ones succeeded.
        var missingId = R.id.tvChangeValue
        val tvChangeValue = ViewBindings.findChildViewById<TextView>(view, R.id.tvChangeValue)
        if (tvChangeValue != null) {
            missingId = R.id.tvDetailDesc
            val tvDetailDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvDetailDesc)
            if (tvDetailDesc != null) {
                missingId = R.id.tvDetailTime
                val tvDetailTime = ViewBindings.findChildViewById<TextView>(view, R.id.tvDetailTime)
                if (tvDetailTime != null) {
                    missingId = R.id.tvDetailTitle
                    val tvDetailTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvDetailTitle)
                    if (tvDetailTitle != null) {
                        val binding = ItemFsAmountDetailChangeItemBinding.bind(view)
                        return RefundRecordViewHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    inner class RefundRecordViewHolder(
        val binding: ItemFsAmountDetailChangeItemBinding
    ) : DuViewHolder<BalanceChangeRecord>(binding.root) {

        /**
         * Every bind overwrites all four views, so a recycled holder keeps nothing from its
         * previous record; the position argument is not used.
         */
        override fun bind(position: Int, data: BalanceChangeRecord) {
            binding.tvDetailTitle.text = data.balanceChangeTitle
            binding.tvChangeValue.text = data.changeAmount
            binding.tvDetailTime.text = data.changeTime
            binding.tvDetailDesc.text = data.changeDesc
        }
    }
}
