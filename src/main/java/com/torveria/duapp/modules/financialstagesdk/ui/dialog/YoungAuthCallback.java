/*
 * Closes the young-auth dialog once its request succeeds. The returned string is only handed to
 * the base handler, which runs before the dismissal.
 */
package com.torveria.duapp.modules.financialstagesdk.ui.dialog;

import androidx.fragment.app.FragmentActivity;

import com.torveria.duapp.modules.financialstagesdk.net.facade.DialogLoadingCallback;

public final class YoungAuthCallback extends DialogLoadingCallback {
    public final FsYoungAuthDialog dialog;

    public YoungAuthCallback(FragmentActivity fragmentActivity, FsYoungAuthDialog fsYoungAuthDialog) {
        super(fragmentActivity, false);
        this.dialog = fsYoungAuthDialog;
    }

    @Override
    public final void onSuccess(Object obj) {
        super.onSuccess((String) obj);
        this.dialog.dismiss();
    }
}
