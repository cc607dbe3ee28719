/*
 * Dialog button listener that reports 1 to the stored callback and then dismisses the dialog.
 * ShowConfirmDialogTask attaches it to the negative button of two-action dialogs.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NegativeDialogListener implements DuCommonDialog.DialogListener {
    public final Function1<Integer, Unit> callback;

    public NegativeDialogListener(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        callback.invoke(1);
        dialogFragment.dismiss();
    }
}
