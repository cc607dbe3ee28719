/*
 * Dialog button handler on the identity screen that records a tracking click for the ID-card
 * replacement action and closes the dialog. It starts no other flow.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;

public final class ChangeIdCardDialogListener implements DialogHost.DialogClickListener {
    public final IdentityAuthFragment fragment;

    public ChangeIdCardDialogListener(IdentityAuthFragment identityAuthFragment) {
        this.fragment = identityAuthFragment;
    }

    @Override
    public void onDialogClick(DialogHost dialogHost) {
        this.fragment.getClass();
        IdentityAuthFragment.trackUploadButtonClick("更换身份证");
        // A null host is tolerated, and the click is tracked either way.
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }
}
