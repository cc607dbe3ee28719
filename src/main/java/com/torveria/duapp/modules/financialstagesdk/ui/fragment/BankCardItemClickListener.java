/*
 * Click handler for one row of the bank card selection dialog. It records the row's position as
 * the selection, redraws the list, broadcasts the choice and closes the dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.torveria.duapp.modules.financialstagesdk.model.SelectBankCardEvent;

import org.greenrobot.eventbus.EventBus;

public final class BankCardItemClickListener implements View.OnClickListener {
    public final SelectBankCardDialog dialog;
    public final int position;
    public final SelectBankCardDialogInitAdapter adapter;

    public BankCardItemClickListener(SelectBankCardDialog selectBankCardDialog, int i, SelectBankCardDialogInitAdapter initAdapter) {
        this.dialog = selectBankCardDialog;
        this.position = i;
        this.adapter = initAdapter;
    }

    @Override
    public final void onClick(View view) {
        SelectBankCardDialog selectBankCardDialog = this.dialog;
        int i = this.position;
        selectBankCardDialog.selectedPos = i;
        // The list is redrawn while the dialog is still open, so the new selectedPos shows.
        this.adapter.notifyDataSetChanged();
        // The event carries only the position index, read back from the dialog, not the card
        // itself.
        EventBus.getDefault().post(new SelectBankCardEvent(selectBankCardDialog.selectedPos));
        selectBankCardDialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
