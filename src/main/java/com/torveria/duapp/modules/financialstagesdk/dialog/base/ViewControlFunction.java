package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that ignores the view argument, forwards to onViewControlClick and always
 * returns true.
 */
public final class ViewControlFunction implements Function1 {
    public final FsBaseViewControlDialog dialog;

    public ViewControlFunction(FsBaseViewControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int defaultCode = FsBaseViewControlDialog.defaultCode;
        dialog.onViewControlClick();
        return Boolean.TRUE;
    }
}
