/*
 * Lets callers react to lifecycle events with optional lambdas instead of a subclass: each event
 * goes to at most one matching per-event callback, then to the catch-all callback together with
 * the event. Any callback may be null and is then skipped.
 */
package com.torveria.duapp.libs.seller_homes.common.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LambdaLifecycleObserver implements LifecycleEventObserver {
    /**
     * Receives every event, ON_ANY included, after the per-event callback has run.
     */
    public final Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit> onAny;
    public final Function1<? super LifecycleOwner, Unit> onCreate;
    public final Function1<? super LifecycleOwner, Unit> onDestroy;
    public final Function1<? super LifecycleOwner, Unit> onPause;
    public final Function1<? super LifecycleOwner, Unit> onResume;
    public final Function1<? super LifecycleOwner, Unit> onStart;
    public final Function1<? super LifecycleOwner, Unit> onStop;

    /**
     * Parameters run create, start, resume, pause, stop, destroy, then the catch-all, which
     * differs from the field order; a caller wanting only onDestroy passes it sixth, as
     * DeferredIdleTask does.
     */
    public LambdaLifecycleObserver(Function1<? super LifecycleOwner, Unit> onCreate, Function1<? super LifecycleOwner, Unit> onStart, Function1<? super LifecycleOwner, Unit> onResume, Function1<? super LifecycleOwner, Unit> onPause, Function1<? super LifecycleOwner, Unit> onStop, Function1<? super LifecycleOwner, Unit> onDestroy, Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit> onAny) {
        this.onCreate = onCreate;
        this.onStart = onStart;
        this.onResume = onResume;
        this.onPause = onPause;
        this.onStop = onStop;
        this.onDestroy = onDestroy;
        this.onAny = onAny;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // ON_ANY has no case, so only onAny sees it; per-event callbacks get the owner but not the
        // event.
        switch (event) {
            case ON_PAUSE: {
                Function1<? super LifecycleOwner, Unit> callback = this.onPause;
                // A null callback leaves the switch early but still lets onAny run below.
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
                break;
            }
            case ON_START: {
                Function1<? super LifecycleOwner, Unit> callback = this.onStart;
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
                break;
            }
            case ON_CREATE: {
                Function1<? super LifecycleOwner, Unit> callback = this.onCreate;
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
                break;
            }
            case ON_RESUME: {
                Function1<? super LifecycleOwner, Unit> callback = this.onResume;
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
                break;
            }
            case ON_STOP: {
                Function1<? super LifecycleOwner, Unit> callback = this.onStop;
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
                break;
            }
            // This is the last case, so leaving out break just falls to the end of the switch.
            case ON_DESTROY: {
                Function1<? super LifecycleOwner, Unit> callback = this.onDestroy;
                if (callback == null) break;
                callback.invoke(lifecycleOwner);
            }
        }
        // Runs after the switch, so for ON_STOP with both set, onStop fires first and then
        // onAny(owner, ON_STOP).
        Function2<? super LifecycleOwner, ? super Lifecycle.Event, Unit> anyCallback = this.onAny;
        if (anyCallback == null) {
            return;
        }
        anyCallback.invoke(lifecycleOwner, event);
    }
}
