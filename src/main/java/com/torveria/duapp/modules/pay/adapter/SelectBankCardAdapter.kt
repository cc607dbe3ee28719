/*
 * Builds the bank-card picker list. The type field of each BankCardInfoWithType item picks its row
 * layout: a card row, an order-buy add-card row, or the default add-card row. All three holder
 * kinds share the RechargeListener passed to the constructor.
 */
package com.torveria.duapp.modules.pay.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torveria.duapp.common.extension.inflate
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.databinding.DuPayItemUseAnotherBankCardOrderBuyBinding
import com.torveria.duapp.modules.pay.databinding.LayoutItemBankCardDialogBinding
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import com.torveria.duapp.modules.pay.viewholder.AddBankCardViewHolder
import com.torveria.duapp.modules.pay.viewholder.AddBankCardViewHolderOrderBuy
import com.torveria.duapp.modules.pay.viewholder.BankCardInfoViewHolder
import pay.view.RechargeListener

class SelectBankCardAdapter(listener: RechargeListener) : DuDelegateInnerAdapter<BankCardInfoWithType>() {

    val listener = listener

    /**
     * The raw type value becomes the view type that createItemHolder switches on.
     */
    override fun getInnerViewType(position: Int): Int {
        return items[position].type
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<BankCardInfoWithType> {
        // Type 0 gives a card row and 2 gives the order-buy add-card row. Every other value, such
        // as 1, falls to the default add-card row.
        when (viewType) {
            0 -> {
                val binding =
                    LayoutItemBankCardDialogBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent
                    );
                return BankCardInfoViewHolder(binding, listener)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.du_pay_item_use_another_bank_card_order_buy, parent, false)
                val binding = DuPayItemUseAnotherBankCardOrderBuyBinding.bind(view)
                return AddBankCardViewHolderOrderBuy(binding, listener)
            }
            else -> {
                // Uses the project's ViewGroup.inflate extension with attach set to false, and
                // passes the plain view, not a binding, to the holder.
                val view = parent.inflate(R.layout.du_pay_item_use_another_bank_card, false)
                return AddBankCardViewHolder(view, listener)
            }
        }
    }
}
