/*
 * Dialog button handler that tracks the mobile-change click and opens the account mobile change
 * screen with the OCR id. It launches through the fragment's first result launcher and then closes
 * the dialog. The screen's result comes back to whichever callback the fragment registered on that
 * launcher.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AuthChangeAccountMobileActivity;

public final class ChangeMobileDialogListener implements DialogHost.DialogClickListener {
    public final IdentityAuthFragment fragment;
    public final String ocrId;

    public ChangeMobileDialogListener(IdentityAuthFragment identityAuthFragment, String str) {
        this.fragment = identityAuthFragment;
        this.ocrId = str;
    }

    @Override
    public void onDialogClick(DialogHost dialogHost) {
        String str;
        IdentityAuthFragment identityAuthFragment = this.fragment;
        identityAuthFragment.getClass();
        IdentityAuthFragment.trackUploadButtonClick("更换手机号");
        // A null OCR id is sent as an empty string, so the extra is always present under the
        // "ocrId" key.
        String id = this.ocrId;
        if (id != null) {
            str = id;
        } else {
            str = "";
        }
        FragmentActivity activity = identityAuthFragment.getActivity();
        // With no attached activity nothing is launched, but the dialog is still dismissed below.
        if (activity != null) {
            Intent intent = new Intent(activity, AuthChangeAccountMobileActivity.class);
            intent.putExtra("ocrId", str);
            ActivityResultLauncher<Intent> activityResultLauncher = identityAuthFragment.firstResultLauncher;
            if (activityResultLauncher == null) {
                activityResultLauncher = null;
            }
            activityResultLauncher.launch(intent);
        }
        if (dialogHost != null) {
            dialogHost.dismiss();
        }
    }
}
