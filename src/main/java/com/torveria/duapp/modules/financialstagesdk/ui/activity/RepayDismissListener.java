/*
 * Dialog dismiss listener whose onDismiss takes no action beyond loading
 * ForwardRepayMinHawkActivity.DEFAULT_CODE into a local.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import android.content.DialogInterface;

public final class RepayDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = ForwardRepayMinHawkActivity.DEFAULT_CODE;
    }
}
