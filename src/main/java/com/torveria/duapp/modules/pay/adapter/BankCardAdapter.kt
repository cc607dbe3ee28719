package com.torveria.duapp.modules.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.databinding.ItemPayBankCardBinding
import com.torveria.duapp.modules.pay.ui.PayBankCardListActivity.BankCardSelectListener
import com.torveria.duapp.modules.pay.viewholder.BankCardViewHolder

class BankCardAdapter(listener: BankCardSelectListener) : DuDelegateInnerAdapter<BankCardInfo>() {

    /**
     * This compiles only because BankCardSelectListener is a subtype of (Int) -> Unit, so holders
     * receive the bare callback.
     */
    val listener: (Int) -> Unit = listener

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<BankCardInfo> {
        val binding =
            ItemPayBankCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Every row holder shares this one callback.
        return BankCardViewHolder(binding, listener);
    }
}
