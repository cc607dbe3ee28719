/*
 * Dismiss callback that reaches the fragment through a weak reference and, if it is still
 * reachable and not already dismissing, calls dismissDialog to dismiss it and remove the fragment.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public WeakReference<FsLeakDialogFragment> fragment;
    @Override
    public final void onDismiss(DialogInterface dialog) {
        FsLeakDialogFragment dialogFragment = this.fragment.get();
        if (dialogFragment != null && !dialogFragment.dismissing) {
            dialogFragment.dismissDialog();
        }

    }
}
