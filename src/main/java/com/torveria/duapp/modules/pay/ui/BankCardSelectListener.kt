package com.torveria.duapp.modules.pay.ui

import com.torveria.duapp.modules.pay.model.SelectPayBankCardEvent
import org.greenrobot.eventbus.EventBus
import pay.view.RechargeListener

/**
 * The card list rows of [SelectPayBankCardDialog]: a card row hands its card id to the cashier as a
 * [SelectPayBankCardEvent]; the add-card row goes to the dialog's listener. Either closes the dialog.
 */
class BankCardSelectListener(private val dialog: SelectPayBankCardDialog) : RechargeListener {
    override fun onSelected(duCoin: Long) {
        EventBus.getDefault().post(SelectPayBankCardEvent(duCoin))
        dialog.dismiss()
    }

    override fun onCancel() {
        dialog.listener?.onAddCardClick()
        dialog.dismiss()
    }
}
