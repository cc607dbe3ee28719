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

    /**
     * A button's listener. The controller calls onClick; a listener overrides onClick or
     * onButtonClick, which onClick hands on to.
     */
    interface CommonDialogButtonListener {
        default void onButtonClick(CommonDialog2 dialog) {
        }

        default void onClick(CommonDialog2 dialog) {
            onButtonClick(dialog);
        }
    }

    /**
     * Fills a dialog's own layout once it is inflated (the content handed to Builder.setContent).
     */
    interface ViewBinder {
        void bindView(CommonDialog2 dialog, View view);
    }

    interface CommonDialogListener {
        void onDismiss();
    }

    void dismiss();
    Context getContext();
}
