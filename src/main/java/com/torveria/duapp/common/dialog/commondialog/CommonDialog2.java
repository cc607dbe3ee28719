package com.torveria.duapp.common.dialog.commondialog;

import android.content.Context;
import android.view.View;

/**
 * 具有基本button的弹出框
 */

public interface CommonDialog2 {
    /**
     * Receives the inflated dialog view so a listener can fill a custom layout.
     */
    interface OnViewCreatedListener {
        void onViewCreated(CommonDialog2 dialog, View v);
    }

    interface CommonDialogButtonListener {
        void onButtonClick(CommonDialog2 dialog);
    }

    interface CommonDialogListener {
        void onDismiss();
    }

    void dismiss();
    Context getContext();
}
