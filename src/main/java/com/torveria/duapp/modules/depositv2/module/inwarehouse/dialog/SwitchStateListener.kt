package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import com.torveria.duapp.common.widget.ShSwitchView
import com.torveria.duapp.modules.du_seller_bid.modules.bidV3.view.BidProtocolControlItemViewV3

/**
 * The warehouse switch of the bid protocol row: its state is kept as the bid view model's
 * priceChecked, which the submit sends.
 */
class SwitchStateListener(private val view: BidProtocolControlItemViewV3) : ShSwitchView.OnSwitchStateChangeListener {
    override fun onSwitchStateChange(isOn: Boolean) {
        view.vm.priceChecked = isOn
    }
}
