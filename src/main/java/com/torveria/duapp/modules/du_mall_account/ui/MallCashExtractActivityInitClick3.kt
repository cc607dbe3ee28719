/*
 * Clears the entered withdraw amount and re-binds the balance information shown on the activity.
 */
package com.torveria.duapp.modules.du_mall_account.ui

import android.view.View

internal class MallCashExtractActivityInitClick3(val activity: MallCashExtractActivity) : (View) -> Unit {
    override fun invoke(v: View) {
        activity.binding.etExtractAmount.setText("")
        activity.bindBalanceInfo()
    }
}
