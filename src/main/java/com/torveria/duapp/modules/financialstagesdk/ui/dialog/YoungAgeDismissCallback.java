/*
 * When its request succeeds, this callback closes the young-age dialog and invokes its
 * submitCallback with null, whatever string the request returned. The callback therefore sees no
 * submit model on this path.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

import kotlin.jvm.functions.Function1;

public final class YoungAgeDismissCallback extends DialogLoadingCallback {
    public final FsYoungAgeDialog dialog;

    public YoungAgeDismissCallback(FragmentActivity fragmentActivity, FsYoungAgeDialog fsYoungAgeDialog) {
        super(fragmentActivity, false);
        this.dialog = fsYoungAgeDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        super.onSuccess((String) obj);
        FsYoungAgeDialog fsYoungAgeDialog = this.dialog;
        fsYoungAgeDialog.dismiss();
        Function1 function1 = fsYoungAgeDialog.submitCallback;
        // A missing callback only skips the notification; the dialog has already been dismissed.
        if (function1 != null) {
            function1.invoke(null);
        }
    }
}
