package com.torveria.duapp.modules.financialstagesdk.dialog.base;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin callback that ignores the view argument, forwards to onPlaceholderReady (the retry) and always
 * returns true.
 */
public final class ViewControlFunction implements Function1 {
    public final FsBaseViewControlDialog dialog;

    public ViewControlFunction(FsBaseViewControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        dialog.onPlaceholderReady();
        return Boolean.TRUE;
    }
}
