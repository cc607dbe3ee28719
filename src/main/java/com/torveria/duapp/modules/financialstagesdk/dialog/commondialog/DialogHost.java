/*
 * Minimal handle on a shown dialog, passed to click and view-created callbacks: its context and a
 * way to dismiss it.
 */
package com.torveria.duapp.modules.financialstagesdk.dialog.commondialog;

import android.content.Context;
import android.view.View;

public interface DialogHost {
    Context getContext();

    void dismiss();

    public interface DialogClickListener {
        void onDialogClick(DialogHost dialog);
    }

    public interface DialogViewCreatedListener {
        void onDialogViewCreated(DialogHost dialog, View contentView);
    }
}
