/*
 * Handles a button click in a CommonDialog2 shown over the pay selector, choosing an action by the
 * selector's finance source. For the loan source it builds a check URL from checkBindCardUrl and
 * the selected card's id, then routes to it. For any other source it opens
 * UpdateReservePhoneNumberActivity for the selected card. The selector's cardSignResultLauncher
 * receives that activity's result.
 */
package com.torveria.duapp.modules.pay.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.router.RouterHelper
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2
import com.torveria.duapp.modules.financialstagesdk.QuickBindSource
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo
import com.torveria.duapp.modules.financialstagesdk.ui.activity.UpdateReservePhoneNumberActivity
import android.content.Intent

class FinanceRepayBankSignDialogCallback(
    private val dialog: PaySelectorDialog,
    private val activity: FragmentActivity
) : Function2<CommonDialog2, View, Unit> {

    // Loan source opens the bind-card check page, others re-sign the reserved phone number
    override fun invoke(commonDialog: CommonDialog2, view: View) {
        if (dialog.financeSourceModel?.source == QuickBindSource.SOURCE_FINANCE_LOAN.source) {
            // The URL stays empty when checkBindCardUrl is null or empty, and navigation still
            // runs with it.
            var url = ""
            dialog.financeSourceModel?.checkBindCardUrl?.let {
                if (it.isNotEmpty()) {
                    val card = dialog.selectedBankCard
                    // Picks the separator from the existing query. For example, "x/check" becomes
                    // "x/check?cardId=5", while "x/check?a=1" becomes "x/check?a=1&cardId=5".
                    url = if (it.contains("?")) {
                        "$it&cardId=${card?.cardId}"
                    } else {
                        it + "?cardId=" + card?.cardId.toString()
                    }
                }
            }
            RouterHelper.navigate(activity, url)
        } else {
            // A null card or card id gives a BankCardInfo with a null cardId.
            val cardId = dialog.selectedBankCard?.cardId?.toString()
            val bankCardInfo = BankCardInfo(cardId = cardId)
            val intent = Intent(activity, UpdateReservePhoneNumberActivity::class.java)
                .apply {
                    putExtra("bankCardInfo", bankCardInfo)
                    putExtra("allowedReSign", true)
                    putExtra("fundChannelCode", null as String?)
                }
            // The result arrives at the selector dialog's launcher, not in this class.
            dialog.cardSignResultLauncher.launch(intent)
        }
    }
}
