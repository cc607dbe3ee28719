/*
 * Dialog handler that opens the postage account charge page and passes the alert's
 * chargePriceAmount as the chargeMoney extra.
 */
package com.torveria.duapp.modules.depositv2.module.mfs_retrieve.helper

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.depositv2.module.recaption.model.JfValidateAlert

private class PostageBalanceChargeAction(
    private val helper: MFSRetrieveSubmitHelper,
    private val alert: JfValidateAlert,
) : (CommonDialog2, View) -> Unit {

    override fun invoke(dialog: CommonDialog2, view: View) {
        // A null chargePriceAmount is sent as 0. This handler does not dismiss the dialog.
        ARouter.getInstance().build("/merchant/PostageAccountChargePage")
            .withLong("chargeMoney", alert.chargePriceAmount ?: 0)
            .navigation(helper.activity)
    }
}
