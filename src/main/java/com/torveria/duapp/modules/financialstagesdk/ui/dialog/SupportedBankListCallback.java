/*
 * Replaces the supported-bank list shown by FsSupportedBankListDialog with the result of a
 * request. A null or empty result returns early and keeps the current entries. Otherwise the
 * adapter's list is cleared and refilled with the new items, and the adapter is told its data
 * changed.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import com.torveria.duapp.modules.financialstagesdk.model.SupportedBankCardInfo;
import com.torveria.duapp.modules.financialstagesdk.net.facade.RequestListenerCallback;
import com.torveria.duapp.modules.financialstagesdk.ui.adapter.SupportedBankListAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SupportedBankListCallback extends RequestListenerCallback {
    public final FsSupportedBankListDialog dialog;

    public SupportedBankListCallback(FsSupportedBankListDialog fsSupportedBankListDialog) {
        super(fsSupportedBankListDialog);
        this.dialog = fsSupportedBankListDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        List list2 = (List) obj;
        super.onSuccess(list2);
        Collection collection = (Collection) list2;
        // The early return runs after super.onSuccess, so the base handling happens even for an
        // empty list.
        if (collection == null || collection.isEmpty()) {
            return;
        }
        FsSupportedBankListDialog fsSupportedBankListDialog = this.dialog;
        SupportedBankListAdapter supportedBankListAdapter = fsSupportedBankListDialog.adapter;
        if (supportedBankListAdapter == null) {
            supportedBankListAdapter = null;
        }
        // The items are replaced in place through the list that getList returns, and then
        // notifyDataSetChanged tells the adapter that all of its data changed.
        ArrayList<SupportedBankCardInfo> items = supportedBankListAdapter.getList();
        items.clear();
        items.addAll(collection);
        supportedBankListAdapter.notifyDataSetChanged();
    }
}
