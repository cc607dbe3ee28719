/*
 * Unbinds one card when invoked as a dialog action. It sends the card's id to
 * FinancialStageFacade.unbindBankCard with a toast-suppressed BankCardListCallback bound to the
 * list activity.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity

import android.view.View
import app.applystatus.FinancialStageFacade
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo

internal class UnbindCardAction(
    val activity: BankCardListActivity,
    val info: BankCardInfo
) : (DialogHost, View) -> Unit {

    override fun invoke(dialog: DialogHost, view: View) {

        // A null cardId is sent as an empty string.
        FinancialStageFacade.unbindBankCard(
            info.cardId ?: "",
            BankCardListCallback(activity).withoutToast()
        )

    }
}
