/*
 * Opens the set-transaction-password screen from a CommonDialog2 button, using the pay selector's
 * launcher.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.fragment.app.FragmentActivity
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import android.view.View

class SetTradePsdClickListener(
    private val activity: FragmentActivity,
    private val dialog: PaySelectorDialog
) : Function2<CommonDialog2, View, Unit> {

    override fun invoke(commonDialog: CommonDialog2, view: View) {
        val intent = RouterHelper.createSetTransPwdIntent(activity)
        // The intent goes through the selector's albumLauncher, so that launcher's callback
        // handles the result.
        dialog.albumLauncher.launch(intent)
    }
}
