/*
 * Waits until a view is attached to a window before installing a one-shot draw listener. On the
 * first attach it registers an OnDrawOnceListener with the same view and callback, then removes
 * itself, so later attaches add no more listeners.
 */
package com.torveria.duapp.libs.rollbackSdk;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {
    public final View view;
    public final Function0 callback;

    public ViewAttachListener(View view, Function0 callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void onViewAttachedToWindow(@NotNull View v) {
        view.getViewTreeObserver().addOnDrawListener(new OnDrawOnceListener(view, callback));
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(@NotNull View v) {
    }
}
