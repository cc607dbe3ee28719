package com.torveria.duapp.modules.pay.small.view

import events.BindBankCardEvent
import com.torveria.duapp.common.utils.livebus.PageEventBus
import com.torveria.duapp.modules.pay.ccv2.utils.CcUtils
import pay.view.RechargeListener

/**
 * The card rows of [SCBankCardPayView]: a card row (its card id) becomes the cashier's card; the
 * add-card row starts binding a new card, as the cashier's bank card item does.
 */
class BankCardPayViewListener(private val view: SCBankCardPayView) : RechargeListener {

    override fun onSelected(duCoin: Long) {
        view.selectCard(duCoin)
    }

    override fun onCancel() {
        val viewModel = view.mViewModel
        viewModel.isBindingBankCard = true
        CcUtils.buildPayParams(viewModel).isBindBankCard = true
        PageEventBus.getInstanceFromContext(view.context).post(BindBankCardEvent())
    }
}
