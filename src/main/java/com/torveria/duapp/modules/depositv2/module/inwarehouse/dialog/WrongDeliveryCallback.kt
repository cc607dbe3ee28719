package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import androidx.appcompat.app.AppCompatActivity
import com.torveria.duapp.modules.depositv2.http.DepositRequests
import com.torveria.duapp.modules.du_mall_common.dialog.chain.ChainDialog
import com.torveria.duapp.modules.du_mall_common.dialog.chain.DialogCallback

/**
 * The wrong-delivery protocol alert in the ship-error dialog chain: it asks the server for the
 * alert and ProtocolAlertCallback shows it, or moves the chain on.
 */
class WrongDeliveryCallback : ChainDialog {
    override fun show(activity: AppCompatActivity, callback: DialogCallback) {
        DepositRequests.getDepositDeliveryWrongAlert(ProtocolAlertCallback(activity, callback, this))
    }
}
