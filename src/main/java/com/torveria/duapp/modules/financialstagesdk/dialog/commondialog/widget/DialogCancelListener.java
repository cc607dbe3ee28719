/*
 * Cancel callback for the fragment's dialog, holding the fragment through a weak reference so the
 * dialog's listener does not keep the fragment reachable.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.widget;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public WeakReference<FsLeakDialogFragment> fragment;
    @Override
    public final void onCancel(DialogInterface dialog) {
        FsLeakDialogFragment dialogFragment = this.fragment.get();
    }
}
