/*
 * Dialog button listener that reports 0 to the stored callback and then dismisses the dialog.
 * ShowConfirmDialogTask uses it for the positive button when two actions are given.
 */
package com.torveria.duapp.libs.du_hawk.channels;

import androidx.fragment.app.DialogFragment;

import com.torveria.duapp.common.dialog.DuCommonDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class DismissDialogListener implements DuCommonDialog.DialogListener {
    public final Function1<Integer, Unit> callback;

    public DismissDialogListener(Function1<? super Integer, Unit> callback) {
        this.callback = (Function1<Integer, Unit>) callback;
    }

    @Override
    public final void onClick(@NotNull DialogFragment dialogFragment) {
        this.callback.invoke(0);
        dialogFragment.dismiss();
    }
}
