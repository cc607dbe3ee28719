/*
 * Reports whether a weakly held Context is still usable, judging by its lifecycle state or its
 * Activity destroyed flag and logging the check. A cleared reference or any other kind of Context
 * counts as alive.
 */
package app.reflect;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class ContextAliveChecker {

    public static final boolean isContextAlive(@NotNull WeakReference<Context> ctxRef) {
        boolean result = false;
        Context ctx = ctxRef.get();
        // LifecycleOwner is checked first, so a Context that is both a LifecycleOwner and an
        // Activity is judged only by its lifecycle. Only the DESTROYED state makes it not alive.
        if (ctx instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) ctx).getLifecycle();
            result = lifecycle.getCurrentState() == Lifecycle.State.DESTROYED;
            Logger2.info("lifecycleOwner destroyed? " + result);
            return !result;
        } else if (ctx instanceof Activity) {
            result = ((Activity) ctx).isDestroyed();
            Logger2.info("activity destroyed? " + result);
            return !result;
        }
        return true;
    }

}
