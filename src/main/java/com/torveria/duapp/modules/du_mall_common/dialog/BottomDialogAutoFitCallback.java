/*
 * Adapts a bottom dialog to AutoFitContent and reports the simple name of the dialog's runtime
 * class as its text.
 */
package com.torveria.duapp.modules.du_mall_common.dialog;

import com.torveria.duapp.modules.du_mall_common.widget.auto_fit_v2.AutoFitContent;

import org.jetbrains.annotations.NotNull;

public final class BottomDialogAutoFitCallback implements AutoFitContent {
    public final MallBaseBottomDialog dialog;

    public BottomDialogAutoFitCallback(MallBaseBottomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void clear() {
        // Does nothing except dereference dialog, which throws only when dialog is null.
        dialog.getClass();
    }

    @NotNull
    @Override
    public String getText() {
        return dialog.getClass().getSimpleName();
    }
}
