/*
 * Waits for a view to be attached to a window, then installs a OneShotDrawListener on its view
 * tree. As a result, the callback runs on the first draw after attachment.
 */
package com.torveria.duapp.libs.lighting.laterinit.window;

import android.view.View;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    public final View view;

    public final Function0 callback;

    public ViewAttachListener(View view, Function0 function0) {
        this.view = view;
        this.callback = function0;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(@NotNull View view) {
        // Uses the stored view rather than the argument; the draw listener is added to that view's
        // observer.
        View attachedView = this.view;
        attachedView.getViewTreeObserver().addOnDrawListener(new OneShotDrawListener(attachedView, this.callback));
        // Removes itself so that a later detach and reattach does not add a second draw listener.
        attachedView.removeOnAttachStateChangeListener(this);
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(@NotNull View view) {
    }
}
