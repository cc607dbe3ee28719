/*
 * Binds a bank-card list row that ignores its item and, when tapped, calls the listener's
 * onCancel.
 */
package com.torveria.duapp.modules.pay.viewholder

import android.view.View
import com.torveria.duapp.common.extension.setDefaultClickListener
import com.torveria.duapp.common.recyclerview.holder.DuViewHolder
import com.torveria.duapp.modules.pay.model.BankCardInfoWithType
import pay.view.RechargeListener

/**
 * 银行卡列表.
 */
class AddBankCardViewHolder(private val view: View, private val listener: RechargeListener) :
    DuViewHolder<BankCardInfoWithType>(view) {
    override fun onBind(position: Int, item: BankCardInfoWithType) {
        view.setDefaultClickListener {
            // Tapping this row reports through onCancel, so no card id is passed.
            listener.onCancel()
        }
    }
}
