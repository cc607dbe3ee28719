/*
 * Runs a callback exactly once, on the first draw pass of a view's tree, and then unregisters
 * itself. onDraw sets the drawn flag before it invokes the callback, so later draw passes return
 * at once. It then posts the listener's removal to a main-thread handler.
 */
package com.torveria.duapp.libs.rollbackSdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class OnDrawOnceListener implements ViewTreeObserver.OnDrawListener {
    @NotNull
    public static final Companion Companion = new Companion();
    public final View view;
    @NotNull
    public final Function0<Unit> callback;
    public final Handler handler;
    /**
     * Set on the first onDraw and never cleared, so the callback cannot run twice even if more
     * draws arrive before the posted removal runs.
     */
    public boolean drawn;

    public OnDrawOnceListener(@NotNull View view, @NotNull Function0<Unit> callback) {
        this.view = view;
        this.callback = callback;
        // Bound to the main looper, so the posted removal always runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void onDraw() {
        if (drawn) {
            return;
        }
        drawn = true;
        callback.invoke();
        // Listeners cannot be removed while the tree is dispatching onDraw, so defer it
        handler.post(new Runnable() {
            @Override
            public final void run() {
                OnDrawOnceListener onDrawOnceListener = OnDrawOnceListener.this;
                // A ViewTreeObserver that is no longer alive throws when a listener is removed
                // from it, so this check skips removal in that case.
                if (onDrawOnceListener.view.getViewTreeObserver().isAlive()) {
                    onDrawOnceListener.view.getViewTreeObserver().removeOnDrawListener(onDrawOnceListener);
                }
            }
        });
    }

    public static final class Companion {
    }
}
