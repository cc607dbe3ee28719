/*
 * Shows a progress dialog from onStart and dismisses it from onFinish or onFailed, while
 * ToastErrorCallback's error handling still runs through the super calls. The dialog is held only
 * through a WeakReference, so a never-created or collected dialog is skipped. Overrides of onStart
 * and onFinish must call super, or the dialog will not show or close.
 */
package com.torveria.duapp.common.helper.net.facade;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import api.model.SimpleErrorMsg;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog;
import com.torveria.duapp.common.dialog.commondialog.CommonDialogs;

import java.lang.ref.WeakReference;

public class ProgressDialogCallback<T> extends ToastErrorCallback<T> {

    private boolean cancelable;
    private String msg = "";
    private WeakReference<CommonDialog> dialogWeakReference;

    /**
     * The Activity becomes the safety holder that onStart reads its context from; msg stays empty
     * unless the three-argument constructor is used.
     */
    public ProgressDialogCallback(@NonNull Activity activity, boolean cancelable) {
        super(activity);
        this.cancelable = cancelable;
    }

    public ProgressDialogCallback(@NonNull Activity activity, boolean cancelable, String msg) {
        super(activity);
        this.cancelable = cancelable;
        this.msg = msg;
    }

    @Override
    public void onFailed(SimpleErrorMsg errorMsg) {
        super.onFailed(errorMsg);
        if (dialogWeakReference != null && dialogWeakReference.get() != null) {
            dialogWeakReference.get().dismiss();
        }
    }

    @CallSuper
    @Override
    public void onFinish() {
        super.onFinish();
        // Both the reference and its target are checked, because onStart may have skipped creating
        // the dialog or the dialog may have been collected.
        if (dialogWeakReference != null && dialogWeakReference.get() != null) {
            dialogWeakReference.get().dismiss();
        }
    }

    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        // The dialog is created only while the Activity is still safe, and its context comes from
        // the same SafetyRef.
        if (holder.isSafety()) {
            CommonDialog commonDialog = CommonDialogs.showProgressDialog(holder.getSafetyContext(), msg, cancelable);
            dialogWeakReference = new WeakReference<>(commonDialog);
        }
    }
}
