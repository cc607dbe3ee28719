/*
 * After the SMS for a withdraw-password change is sent, this builds and shows a bottom code-entry
 * dialog on the activity. The dialog gets the masked mobile number from the reply, and
 * VerCodeDialogListener is attached to it.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.activity.account;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.torveria.duapp.common.helper.net.facade.ProgressDialogCallback;
import com.torveria.duapp.modules.financialstagesdk.model.SmsResult;
import com.torveria.duapp.modules.financialstagesdk.ui.dialog.FsBottomVerCodeDialog;

public final class WithdrawPwdSmsCallback extends ProgressDialogCallback<SmsResult> {

    public final UpdateWithdrawPwdV2Activity activity;

    public WithdrawPwdSmsCallback(UpdateWithdrawPwdV2Activity activity) {
        super(activity, false);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(SmsResult result) {
        super.onSuccess(result);
        if (result == null) {
            // A null reply shows no dialog.
            return;
        }
        String maskMobile = result.getMaskMobile();
        UpdateWithdrawPwdV2Activity activity = this.activity;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // show the SMS code dialog for the masked mobile number
        Bundle bundle = new Bundle();
        FsBottomVerCodeDialog dialog = new FsBottomVerCodeDialog();
        // All configuration is written into the dialog's fields before show is called.
        dialog.cancelOutside = false;
        dialog.dimAmount = 0.5F;
        dialog.layoutRes = 2131493237;
        dialog.fragmentManager = supportFragmentManager;
        // The bundle is empty; the dialog gets maskMobile through its phoneHint field instead.
        dialog.setArguments(bundle);
        // Must be set before show, along with the other fields, so the dialog has the number when
        // it is displayed.
        dialog.phoneHint = maskMobile;
        dialog.listener = new VerCodeDialogListener(activity);
        // show reads the fragment manager stored on the dialog above, so that assignment must come
        // first.
        dialog.show(dialog.fragmentManager, null);
    }
}
