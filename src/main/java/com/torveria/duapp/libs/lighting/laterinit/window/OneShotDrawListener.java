/*
 * A draw listener that calls its callback on the first onDraw of a view tree and then detaches
 * itself. The drawn flag turns later draws into no-ops until the listener is removed. The removal
 * is posted to the main-thread handler instead of being done inline.
 */
package com.torveria.duapp.libs.lighting.laterinit.window;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class OneShotDrawListener implements ViewTreeObserver.OnDrawListener {

    @NotNull
    public static final Companion companion = new Companion();

    /**
     * Set to true on the first draw and never reset, so the callback runs at most once per
     * instance.
     */
    public boolean drawn;

    public final View view;

    @NotNull
    public final Function0<Unit> callback;

    public final Handler handler;

    public static final class Companion {
    }

    public OneShotDrawListener(@NotNull View view, @NotNull Function0<Unit> function0) {
        this.view = view;
        this.callback = function0;
        // The handler is bound to the main looper, where draw dispatch runs, so the posted removal
        // executes after the current draw pass has finished.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public void onDraw() {
        if (this.drawn) {
            return;
        }
        this.drawn = true;
        this.callback.invoke();
        // A listener cannot be removed while the draw pass is dispatching, so remove it afterwards
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                OneShotDrawListener listener = OneShotDrawListener.this;
                // The observer may have died since the draw, for example after the tree was
                // detached. Calling removeOnDrawListener on a dead ViewTreeObserver throws
                // IllegalStateException.
                if (listener.view.getViewTreeObserver().isAlive()) {
                    listener.view.getViewTreeObserver().removeOnDrawListener(listener);
                }
            }
        });
    }
}
