/*
 * Behaves line for line the same as ChangeMobileDialogListener. It tracks the mobile-change click,
 * launches the mobile change screen with the OCR id through the fragment's first result launcher,
 * and dismisses the dialog. A change made to one class is not picked up by the other.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.fragment;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.DialogHost;
import com.torveria.duapp.modules.financialstagesdk.ui.activity.AuthChangeAccountMobileActivity;

public final class ChangeMobileDialogListenerAlt implements DialogHost.DialogClickListener {
    public final IdentityAuthFragment fragment;
    public final String ocrId;

    public ChangeMobileDialogListenerAlt(IdentityAuthFragment identityAuthFragment, String str) {
        this.fragment = identityAuthFragment;
        this.ocrId = str;
    }

    @Override
    public void onDialogClick(DialogHost dialogHost) {
        String str;
        IdentityAuthFragment identityAuthFragment = this.fragment;
        identityAuthFragment.getClass();
        IdentityAuthFragment.trackUploadButtonClick("更换手机号");
        // A null OCR id becomes an empty string, so the receiving activity always finds the
        // "ocrId" extra.
        String id = this.ocrId;
        if (id != null) {
            str = id;
        } else {
            str = "";
        }
        FragmentActivity activity = identityAuthFragment.getActivity();
        // Without an attached activity the screen is skipped, and only the dismissal below runs.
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
