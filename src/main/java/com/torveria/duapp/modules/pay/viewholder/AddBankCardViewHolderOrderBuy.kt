/*
 * Binds the bank-card list row used in the order-buy flow. Each bind loads a fixed icon into the
 * left image and sends a tap anywhere on the row to the listener's onCancel, without reading the
 * item.
 */
package com.torveria.duapp.modules.pay.viewholder

import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.pay.ccv2.PayImageUrls
import com.torveria.duapp.modules.pay.databinding.DuPayItemUseAnotherBankCardOrderBuyBinding
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import pay.view.RechargeListener

/**
 * 银行卡列表.
 */
class AddBankCardViewHolderOrderBuy(
    private val binding: DuPayItemUseAnotherBankCardOrderBuyBinding,
    private val listener: RechargeListener
) :
    DuViewHolder<BankCardInfoWithType>(binding.root) {
    override fun onBind(position: Int, item: BankCardInfoWithType) {
        // The icon URL is a constant, so the item never changes what is shown here.
        binding.imgLeft.load(PayImageUrls.BANK_CARD_DIALOG_ADD_ICON).start()
        binding.root.setDefaultClickListener {
            listener.onCancel()
        }
    }
}
