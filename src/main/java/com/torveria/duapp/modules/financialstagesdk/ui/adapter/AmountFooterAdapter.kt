/*
 * Supplies the single row type of a delegate list, which shows one description per
 * AmountDetailChangeTitleModel. createItemHolder inflates the row layout, verifies that
 * tvChangeDesc exists and wraps the generated binding in an inner holder. That holder's bind
 * copies the model's desc into the text view.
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
import com.torveria.duapp.modules.financialstagesdk.databinding.ItemFsAmountDetailChangeTitleBinding
import com.torveria.duapp.modules.financialstagesdk.model.AmountDetailChangeTitleModel

class AmountFooterAdapter :
    DuDelegateInnerAdapter<AmountDetailChangeTitleModel>() {

    override fun createItemHolder(parent: ViewGroup, viewType: Int): DuViewHolder<AmountDetailChangeTitleModel> {
        val view = LayoutInflater.from(parent.context).inflate(2131493563, parent, false)
        // Fails fast with a message naming tvChangeDesc if the layout lacks it, before the binding
        // is built.
        val tvChangeDesc = ViewBindings.findChildViewById<TextView>(view, R.id.tvChangeDesc)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tvChangeDesc)
            )
        val binding =
            ItemFsAmountDetailChangeTitleBinding.bind(view)
        return RefundRecordViewHolder(binding)
    }

    inner class RefundRecordViewHolder(
        val binding: ItemFsAmountDetailChangeTitleBinding
    ) : DuViewHolder<AmountDetailChangeTitleModel>(binding.root) {

        /**
         * The position is ignored; only data.desc is shown.
         */
        override fun bind(position: Int, data: AmountDetailChangeTitleModel) {
            binding.tvChangeDesc.text = data.desc
        }
    }
}
