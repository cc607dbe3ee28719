/*
 * Callback that opens a bottom sheet for picking among the user's bank cards. It first moves the
 * dialog's selection to pay tool 6, then copies the cashier model's card list and the current card
 * id into the sheet's arguments. It hands the sheet a PaySelectorBankCardListener that holds both
 * the dialog and the sheet, and shows it through the activity's fragment manager.
 */
package com.torveria.duapp.modules.pay.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.torveria.duapp.modules.du_mall_common.model.pay.BankCardInfo
import com.torveria.duapp.modules.du_mall_common.model.pay.CashierModel
import com.torveria.duapp.modules.du_mall_common.model.pay.UserBankCardInfo
import com.torveria.duapp.modules.pay.databinding.LayoutBankCardNewStyleNormalBinding
import app.display.ScreenUtils
import kotlin.jvm.internal.Lambda

internal class OpenBankCardDialogAction(
    val dialog: PaySelectorDialog
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val paySelectorDialog = dialog
        val payMethodItemBankCardBinding: LayoutBankCardNewStyleNormalBinding? = paySelectorDialog.payMethodItemBankCardBinding
        if (payMethodItemBankCardBinding != null) {
            val payItemView: View? = payMethodItemBankCardBinding.payItemView
            // The selection change is skipped if the binding or its row view is absent, the row is
            // disabled, or tool 6 is already selected.
            if (payItemView != null && payItemView.isEnabled && paySelectorDialog.selectedPayTool != 6) {
                paySelectorDialog.selectPayItem(6, false)
            }
        }
        val cashierModel: CashierModel? = paySelectorDialog.cashierModel
        val bankCard: UserBankCardInfo? = cashierModel?.bankCard
        val cards: List<BankCardInfo>? = bankCard?.cards
        // The list is copied because putParcelableArrayList takes an ArrayList. A null model, bank
        // card or card list anywhere in the chain gives an empty list.
        val arrayList = ArrayList<BankCardInfo>(cards ?: emptyList())
        val selectedBankCard: BankCardInfo? = paySelectorDialog.selectedBankCard
        val activity: FragmentActivity? = paySelectorDialog.activity
        // The sheet opens only when both an activity and a selected card exist. Otherwise the call
        // ends after the selection step.
        if (activity != null && selectedBankCard != null) {
            val cardId = selectedBankCard.cardId
            val selectPayBankCardDialog = SelectPayBankCardDialog()
            selectPayBankCardDialog.cancelOutside = false
            selectPayBankCardDialog.dimAmount = 0.5f
            selectPayBankCardDialog.height = ScreenUtils.dpToPx(450)
            val bundle = Bundle()
            bundle.putParcelableArrayList("EXTRA_NAME_BANK_CARD_INFO_LIST", arrayList)
            bundle.putLong("EXTRA_NAME_CURRENT_SELECTED_BANK_CARD_ID", cardId)
            // The sheet is told not to add an extra add-card entry to the list.
            bundle.putBoolean("EXTRA_NAME_NEED_ADD_CARD_ITEM", false)
            selectPayBankCardDialog.arguments = bundle
            selectPayBankCardDialog.listener = PaySelectorBankCardListener(paySelectorDialog, selectPayBankCardDialog)
            selectPayBankCardDialog.show(activity.supportFragmentManager, null)
        }
    }
}
