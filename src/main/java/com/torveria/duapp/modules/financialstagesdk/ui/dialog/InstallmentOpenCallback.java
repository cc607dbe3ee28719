/*
 * Runs after an installment-open request succeeds. It closes the dialog, starts a process status
 * query from the dialog's finance entrance, product info and extra info, and then reports false to
 * the dialog's status listener.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.api.FinancialStageKit;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;
import com.torveria.duapp.modules.financialstagesdk.utils.StatusChangeListener;

public final class InstallmentOpenCallback extends DialogLoadingCallback<String> {

    public final FragmentActivity activity;
    public final FsInstallmentOpenDialog dialog;

    public InstallmentOpenCallback(FragmentActivity activity, FsInstallmentOpenDialog dialog) {
        super(activity, false);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(String s) {
        super.onSuccess(s);
        dialog.dismiss();
        // These fields are read after dismiss, which is fine because they stay on the dialog
        // object.
        String financeEntrance = dialog.financeEntrance;
        String productInfo = dialog.productInfo;
        String extraInfoJson = dialog.extraInfoJson;
        // The stage query is queryProcessStatus with the product info as its finance token (the
        // other parameters keep their defaults).
        FinancialStageKit.INSTANCE.queryProcessStatus(null, null, null, activity, false, financeEntrance, null, null, productInfo, extraInfoJson, false, null, null, null, null, null, null, null, null);
        StatusChangeListener listener = dialog.listener;
        // A null listener is skipped, and the query above is still made.
        if (listener != null) {
            listener.onChanged(false);
        }
    }
}
