/*
 * Positive-button callback of the bind dialog from the submit click; it opens the pay settings
 * screen and ignores the dialog and view.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2

internal class MallCashExtractActivityShowBindDialog1(val activity: MallCashExtractActivity) : (CommonDialog2, View?) -> Unit {
    override fun invoke(dialog: CommonDialog2, v: View?) {
        MallCashExtractActivity.openPaySetting(activity)
    }
}
