/*
 * A function adapter: when invoked with a View, it calls onPlaceholderReady on the held
 * BaseViewControlDialog and returns true. The argument must be a View, or the cast throws.
 */
package com.torveria.duapp.common.dialog;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ViewControlDismissAction implements Function1 {
    public final BaseViewControlDialog dialog;

    public ViewControlDismissAction(BaseViewControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object param) {
        View view = (View) param;
        dialog.onPlaceholderReady();
        return Boolean.TRUE;
    }
}
