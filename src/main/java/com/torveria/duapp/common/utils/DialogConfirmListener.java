/*
 * Dialog button listener that always dismisses the clicked dialog first and then runs the Kotlin
 * callback given to the constructor, skipping that step when the callback is null.
 */
package com.torveria.duapp.common.utils;

import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogConfirmListener implements CommonDialog2.CommonDialogButtonListener {
    public final Function0<Unit> callback;

    public DialogConfirmListener(Function0<Unit> callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(CommonDialog2 it) {
        it.dismiss();

        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
