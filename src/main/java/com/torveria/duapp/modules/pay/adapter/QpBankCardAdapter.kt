/*
 * Lists bank cards as rows with a bank icon, a name with the last four card digits, and a move
 * handle. The handle's visibility and touch handling depend on the adapter's current payMode. The
 * holder is an inner class, so each bind reads payMode directly. Changing payMode only affects
 * rows bound after the change.
 */
package com.torveria.duapp.modules.pay.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torveria.duapp.common.recyclerview.adapter.DuDelegateInnerAdapter
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.pay.R
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.LayoutQpBankCardInfoBinding
import com.torveria.duapp.modules.pay.model.QuickPayMode
import pay.view.BankCardTouchListener

class QpBankCardAdapter(val listener: (RecyclerView.ViewHolder) -> Unit) : DuDelegateInnerAdapter<BankCardInfo>() {
    /**
     * Starts as the custom-first mode, the only mode in which rows show the move handle.
     */
    var payMode = QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode

    inner class QpBankCardViewHolder(
        val binding: LayoutQpBankCardInfoBinding,
        @JvmField val listener: (RecyclerView.ViewHolder) -> Unit
    ) : DuViewHolder<BankCardInfo>(binding.root) {
        override fun bindData(position: Int, item: BankCardInfo?) {
            val item = item!!
            binding.imgMove.loadUrl(PayImageUrls.QP_MOVE_ICON).bindView()
            binding.imgBankIcon.loadUrl(item.iconUrl ?: "").bindView()
            // For bankName "Bank" and cardNo "6222000012345678" this shows "Bank(5678)". A null
            // cardNo makes takeLast yield null, which the format prints as "null".
            binding.tvBankName.text =
                String.format(
                    "%s(%s)",
                    item.bankName,
                    item.cardNo?.takeLast(4)
                )
            // Both branches set visibility and the touch listener because holders are recycled and
            // may carry the other mode's state.
            if (payMode == QuickPayMode.PAY_MODE_CUSTOM_FIRST.payMode) {
                binding.imgMove.visibility = View.VISIBLE
                binding.imgMove.setOnTouchListener(BankCardTouchListener(this))
            } else {
                binding.imgMove.visibility = View.GONE
                binding.imgMove.setOnTouchListener(null)
            }
        }
    }

    override fun createItemHolder(
        parent: ViewGroup,
        viewType: Int
    ): DuViewHolder<BankCardInfo> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_qp_bank_card_info, parent, false)
        val binding = LayoutQpBankCardInfoBinding.bind(view)
        return QpBankCardViewHolder(binding, listener)
    }
}
