/*
 * Supplies rows for a list of BankCardInfo items. It creates one holder type for every row and
 * gives each holder the same Int callback that was passed to the adapter.
 */
package com.torveria.duapp.modules.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.databinding.ItemPayBankCardBinding
import com.torveria.duapp.modules.pay.viewholder.BankCardViewHolder

class BankCardAdapter(val listener: (Int) -> Unit) : DuDelegateInnerAdapter<BankCardInfo>() {

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<BankCardInfo> {
        // Inflated with attachToParent set to false because the RecyclerView attaches row views
        // itself.
        val binding =
            ItemPayBankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BankCardViewHolder(binding, listener);
    }
}
