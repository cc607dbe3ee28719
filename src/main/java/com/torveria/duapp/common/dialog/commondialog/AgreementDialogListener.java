/*
 * A pre-draw listener that holds a controller and a message. When the message is empty, it reads
 * the resources of the controller's current dialog, provided that the dialog and its context are
 * still present.
 */
package com.torveria.duapp.common.dialog.commondialog;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import java.lang.ref.Reference;

public final class AgreementDialogListener implements ViewTreeObserver.OnPreDrawListener {
    public final CommonDialogController controller;
    public final String message;

    public AgreementDialogListener(CommonDialogController controller, String message) {
        this.controller = controller;
        this.message = message;
    }

    @Override
    public final boolean onPreDraw() {
        if (TextUtils.isEmpty(message)) {
            Reference dialogReference = controller.dialogRef;
            if (dialogReference.get() != null && ((CommonDialog2) dialogReference.get()).getContext() != null) {
                ((CommonDialog2) dialogReference.get()).getContext().getResources();
            }
        }
        // Returning true lets the pending draw pass go ahead in every case.
        return true;
    }
}
