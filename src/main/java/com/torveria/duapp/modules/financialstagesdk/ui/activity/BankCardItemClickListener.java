/*
 * Handles a tap on one bank card entry by building a bottom list dialog whose options depend on
 * four permission flags read from the owning activity. The choice is then handed to a
 * BankCardOptionListener along with the card and the dialog. The flags are read at click time, so
 * the menu reflects the activity's current state.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.R;
import com.torveria.duapp.modules.financialstagesdk.dialog.bottomDialog.FsBottomListDialog;
import com.torveria.duapp.modules.financialstagesdk.model.BankCardInfo;
import app.resource.ResourceStrings;

public final class BankCardItemClickListener implements View.OnClickListener {

    public final BankCardListActivity activity;
    public final BankCardInfo bankCardInfo;

    public BankCardItemClickListener(BankCardListActivity bankCardListActivity, BankCardInfo bankCardInfo) {
        this.activity = bankCardListActivity;
        this.bankCardInfo = bankCardInfo;
    }

    @Override
    public final void onClick(View view) {
        BankCardListActivity bankCardListActivity = this.activity;
        FsBottomListDialog fsBottomListDialog = new FsBottomListDialog(bankCardListActivity);
        // Each option keeps a fixed id from 0 to 3 whatever others are hidden; with only unbind
        // and replace allowed, the two rows carry ids 2 and 3.
        if (bankCardListActivity.allowedEditMobile) {
            fsBottomListDialog.addItem(0, bankCardListActivity.getString(R.string.sdk_fs_change_mobile));
        }
        if (bankCardListActivity.allowedReSign) {
            fsBottomListDialog.addItem(1, ResourceStrings.getString(R.string.fs_resign));
        }
        if (bankCardListActivity.allowedUnbindCard) {
            fsBottomListDialog.addItem(2, bankCardListActivity.getString(R.string.sdk_fs_unbind));
        }
        if (bankCardListActivity.allowedChangeCard) {
            fsBottomListDialog.addItem(3, bankCardListActivity.getString(R.string.replace));
        }
        fsBottomListDialog.showCancel();
        // The listener is set before show() so a choice made on the displayed dialog reaches it.
        fsBottomListDialog.listener = new BankCardOptionListener(bankCardListActivity, this.bankCardInfo, fsBottomListDialog);
        fsBottomListDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
