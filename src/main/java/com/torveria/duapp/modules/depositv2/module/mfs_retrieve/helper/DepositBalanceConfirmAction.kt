/*
 * Dialog confirm handler that opens the router URL carried by a ConsignBalanceAlert, with no
 * bundle, and then closes two dialogs: the clicked one and the helper's balance dialog.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import android.view.View
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.depositv2.module.recaption.model.ConsignBalanceAlert

private class DepositBalanceConfirmAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val alert: ConsignBalanceAlert,
) : (CommonDialog2, View) -> Unit {

    override fun invoke(dialog: CommonDialog2, view: View) {
        RouterHelper.openUrlWithBundle(helper.activity, alert.router, null)
        dialog.dismiss()
        // balanceDialog is nullable, so the ?. call skips the dismiss when the helper holds no
        // balance dialog.
        helper.balanceDialog?.dismiss()
    }
}
