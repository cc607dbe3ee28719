/*
 * Retry action for the installment-open placeholder. It is invoked with the clicked View, ignores
 * it, calls the dialog's queryDetails and returns Boolean.TRUE.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class InstallmentRetryAction implements Function1 {
    public final FsInstallmentOpenDialog dialog;

    public InstallmentRetryAction(FsInstallmentOpenDialog fsInstallmentOpenDialog) {
        this.dialog = fsInstallmentOpenDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        this.dialog.queryDetails();
        return Boolean.TRUE;
    }
}
