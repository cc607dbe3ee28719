/*
 * Dialog click callback that only closes the dialog it is given, for buttons that need no further
 * action.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;

public final class DialogDismissListener implements DialogHost.DialogClickListener {

    public DialogDismissListener() {
    }

    @Override
    public final void onDialogClick(DialogHost dialogHost) {
        dialogHost.dismiss();
    }
}
