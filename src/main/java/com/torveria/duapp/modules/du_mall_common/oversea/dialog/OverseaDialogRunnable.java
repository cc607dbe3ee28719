/*
 * One Runnable serving two jobs chosen by type. Type 0 shows the soft keyboard for an EditText
 * while its OverseaPayerInfoDialog is still alive. Any other type passes a Bundle result to a
 * RemoteCallback. Because target and argument are untyped, callers must pair each type with the
 * matching object types, or the casts throw.
 */
package com.torveria.duapp.modules.du_mall_common.oversea.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.torveria.duapp.common.extension.ViewAliveKt;
import com.torveria.duapp.common.ipc.RemoteCallback;

public final class OverseaDialogRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public OverseaDialogRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0: {
                // show the soft keyboard for the input while the dialog is still alive
                if (ViewAliveKt.isFragmentAlive((OverseaPayerInfoDialog) target)) {
                    EditText editText = (EditText) argument;
                    Context context = editText.getContext();
                    InputMethodManager inputMethodManager = null;
                    Object obj;
                    if (context != null) {
                        // The service is looked up by name and type-checked, so a null context or
                        // an unexpected service skips the call instead of throwing.
                        obj = context.getSystemService("input_method");
                    } else {
                        obj = null;
                    }
                    if (obj instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) obj;
                    }
                    if (inputMethodManager != null) {
                        // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                        inputMethodManager.showSoftInput(editText, 1);
                    }
                }
                return;
            }
            default:
                // Any type other than 0 ends up here.
                RemoteCallback.dispatchResult((RemoteCallback) target, (Bundle) argument);
                return;
        }
    }
}
