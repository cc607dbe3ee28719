/*
 * Request callback tied to a biometric pay dialog. It shows a blocking loading overlay on the
 * dialog's activity when the request starts and removes it by the tag "custom:loading" when the
 * request finishes. Other outcomes are left to the base class.
 */
package com.torveria.duapp.modules.pay.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.common.helper.net.facade.ToastErrorCallback;
import com.torveria.duapp.modules.du_mall_common.extension.LoadingDialogExtKt;

public final class BiometricPayLoadingCallback extends ToastErrorCallback<Object> {
    public final BiometricPayOpenDialog dialog;

    public BiometricPayLoadingCallback(BiometricPayOpenDialog biometricPayOpenDialog) {
        super(biometricPayOpenDialog);
        this.dialog = biometricPayOpenDialog;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        FragmentActivity activity = this.dialog.getActivity();
        // A fragment with no activity, for example one already detached, is skipped rather than
        // failing.
        if (activity != null) {
            LoadingDialogExtKt.dismissDialogByTag(activity, "custom:loading");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = this.dialog.getActivity();
        // The same null check applies when showing, so an overlay may be skipped at start yet
        // still be looked up at finish.
        if (activity != null) {
            LoadingDialogExtKt.showLoadingDialogWithDefaults$default(activity, false, 15);
        }
    }
}
