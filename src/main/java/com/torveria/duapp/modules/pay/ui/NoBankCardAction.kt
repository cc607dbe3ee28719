/*
 * Zero-argument callback for the no-bank-card case. An experiment value decides whether it starts
 * bank card pre-consultation on the dialog or queries account details with an
 * AccountDetailQueryCallback.
 */
package com.torveria.duapp.modules.pay.ui

import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.common.helper.AbTestManager
import com.torveria.duapp.modules.pay.CashierPayFacade
import kotlin.jvm.internal.Lambda

internal class NoBankCardAction(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Experiment switch: pre-consult binding versus the account detail query
        val z = AbTestManager.getStringValue("587_cashier_pre_bc_action", "0") == "1"
        val paySelectorDialog = dialog
        if (z) {
            paySelectorDialog.preConsultBankCard(null, "CASHIER_QUICK_BIND")
        } else {
            val activity: FragmentActivity? = paySelectorDialog.activity
            // With no attached activity the account query is skipped, and the call does nothing.
            if (activity != null) {
                CashierPayFacade.queryAccountDetail(AccountDetailQueryCallback(activity, paySelectorDialog))
            }
        }
    }
}
