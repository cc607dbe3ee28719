/*
 * Handles a row picked from the bottom option list for one bank card. Rows 0 and 1 open
 * UpdateReservePhoneNumberActivity for the card, with re-signing disallowed or allowed. Row 2 asks
 * to unbind the card through a confirm dialog, but only if the activity permits unbinding. Row 3
 * starts card binding, and the bottom dialog is dismissed after every pick.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.Intent;

import com.torveria.duapp.common.utils.ToastUtils;
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsMallCommonDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogBasicModel;

import app.resource.ResourceStrings;

public final class BankCardOptionListener extends FsBottomListDialog.EmptyItemClickListener {
    public final BankCardListActivity activity;
    public final BankCardInfo bankCardInfo;
    public final FsBottomListDialog bottomDialog;

    public BankCardOptionListener(BankCardListActivity bankCardListActivity, BankCardInfo bankCardInfo, FsBottomListDialog fsBottomListDialog) {
        this.activity = bankCardListActivity;
        this.bankCardInfo = bankCardInfo;
        this.bottomDialog = fsBottomListDialog;
    }

    @Override // com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog.EmptyItemClickListener
    public final void onItemSelected(int i) {
        int i2;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        this.activity.startBindCardActivity();
                    }
                } else {
                    final BankCardListActivity bankCardListActivity = this.activity;
                    final BankCardInfo bankCardInfo = this.bankCardInfo;
                    // allowedUnbindCard is read from the activity at click time. When it is false
                    // the user gets only a toast and no dialog.
                    if (bankCardListActivity.allowedUnbindCard) {
                        // Nothing is unbound here: the dialog model receives an UnbindCardAction
                        // built from this activity and the selected card.
                        FsMallCommonDialog.showCommonDialog(bankCardListActivity, new FsMallDialogBasicModel(null, ResourceStrings.getString(2131755460), android.view.Gravity.CENTER, null, null, ResourceStrings.getString(2131757232), null, ResourceStrings.getString(2131755629), null, new UnbindCardAction(bankCardListActivity, bankCardInfo), null, null, Boolean.TRUE, com.torveria.duapp.modules.financialstagesdk.model.FsMallDialogType.NORMAL, false, false, null, null, null, true, "dialogTag"));
                    } else {
                        ToastUtils.showToast(ResourceStrings.getString(2131755459));
                    }
                }
            } else {
                Intent intent = new Intent(this.activity, UpdateReservePhoneNumberActivity.class);
                intent.putExtra("bankCardInfo", this.bankCardInfo);
                intent.putExtra("allowedReSign", true);
                // The cast to String makes Java pick the putExtra(String, String) overload, so the
                // extra is stored as a null String.
                intent.putExtra("fundChannelCode", (String) null);
                // Both reserve-phone rows use request code 1002, so the result comes back to the
                // activity's onActivityResult under the same code whichever row started it. Only
                // allowedReSign differs: false for row 0 and true for row 1.
                this.activity.startActivityForResult(intent, 1002);
            }
        } else {
            Intent intent2 = new Intent(this.activity, UpdateReservePhoneNumberActivity.class);
            intent2.putExtra("bankCardInfo", this.bankCardInfo);
            intent2.putExtra("allowedReSign", false);
            intent2.putExtra("fundChannelCode", (String) null);
            this.activity.startActivityForResult(intent2, 1002);
        }
        // Reached for every index, including indexes outside 0 to 3, which do nothing else.
        this.bottomDialog.dismiss();
    }
}
