/*
 * Chains a second request after a successful credit-guide call. It ignores the returned string and
 * calls FinancialStageFacade.authConfirm with the CREDIT_GUIDE_PAGE marker, the dialog's
 * financeEntrance, and an InstallmentOpenCallback built from the same activity and dialog.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import app.applystatus.FinancialStageFacade;
import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class CreditGuideCallback extends DialogLoadingCallback<String> {
    public final FragmentActivity activity;
    public final FsInstallmentOpenDialog dialog;

    public CreditGuideCallback(FragmentActivity fragmentActivity, FsInstallmentOpenDialog fsInstallmentOpenDialog) {
        super(fragmentActivity, false);
        this.activity = fragmentActivity;
        this.dialog = fsInstallmentOpenDialog;
    }

    @Override
    public final void onSuccess(String obj) {
        String str2 = (String) obj;
        super.onSuccess(str2);
        FinancialStageFacade financialStageFacade = FinancialStageFacade.instance;
        String str3 = "CREDIT_GUIDE_PAGE";
        FsInstallmentOpenDialog fsInstallmentOpenDialog = this.dialog;
        String str4 = fsInstallmentOpenDialog.financeEntrance;
        // A null entrance is sent as an empty string.
        if (str4 == null) {
            str4 = "";
        }
        financialStageFacade.authConfirm(str3, str4, new InstallmentOpenCallback(this.activity, fsInstallmentOpenDialog));
    }
}
