/*
 * Shows a common loading dialog when the request starts and dismisses it on failure and again on
 * finish. The dialog is held only through a WeakReference, so the callback does not keep it alive.
 * The activity passed in becomes the safety holder, and the dialog's context comes from that
 * holder.
 */
package com.torveria.duapp.modules.financialstagesdk.net.facade;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.CommonDialogs;
import com.torveria.duapp.modules.financialstagesdk.dialog.commondialog.FsCommonDialog;

import java.lang.ref.WeakReference;

import api.model.SimpleErrorMsg;

public class DialogLoadingCallback<T> extends BaseNetCallback<T> {

    public final boolean cancelable;
    /**
     * Always empty, so the loading dialog is shown with empty message text.
     */
    public final String message = "";
    public WeakReference<FsCommonDialog> dialogRef;

    public DialogLoadingCallback(@NonNull Activity activity, boolean cancelable) {
        super(activity);
        this.cancelable = cancelable;
    }

    @Override
    public final void onFailed(SimpleErrorMsg error) {
        super.onFailed(error);
        // The dialog is only created when the holder was safe at start
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
    }


    @CallSuper
    @Override
    public void onFinish() {
        super.onFinish();
        // Dismiss can be reached from both onFailed and onFinish, and the null checks cover a
        // dialog that was never created or has already been collected.
        if (dialogRef != null && dialogRef.get() != null) {
            dialogRef.get().dismiss();
        }
    }

    @CallSuper
    @Override
    public final void onStart() {

        super.onStart();
        if (holder.isSafety()) {
            Context context = holder.getSafetyContext();
            FsCommonDialog dialog = CommonDialogs.showLoading(context, message, cancelable);
            // Replaces any reference kept from an earlier start of the same instance.
            dialogRef = new WeakReference<>(dialog);

        }
    }
}
