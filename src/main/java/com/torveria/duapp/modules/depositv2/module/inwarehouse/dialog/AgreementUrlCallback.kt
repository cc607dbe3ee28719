package com.torveria.duapp.modules.depositv2.module.inwarehouse.dialog

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.du_mall_common.dialog.chain.DialogCallback

/**
 * Tells the dialog chain that this dialog is gone, so the next queued one shows.
 */
class AgreementUrlCallback(private val chain: DialogCallback) : CommonDialog2.CommonDialogListener {
    override fun onDismiss() {
        chain.onDismissed()
    }
}
