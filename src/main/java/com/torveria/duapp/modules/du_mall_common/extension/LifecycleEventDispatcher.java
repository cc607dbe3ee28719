/*
 * Lifecycle observer that turns each lifecycle event into a call on the matching optional
 * callback. It then passes the owner and the event to an optional catch-all callback. Any callback
 * may be null and is then skipped, so a caller supplies only the hooks it needs. For a given
 * event, the specific callback runs before the catch-all.
 */
package com.torveria.duapp.modules.du_mall_common.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {
    public final Function1<LifecycleOwner, Unit> onCreate;
    public final Function1<LifecycleOwner, Unit> onStart;
    public final Function1<LifecycleOwner, Unit> onResume;
    public final Function1<LifecycleOwner, Unit> onPause;
    public final Function1<LifecycleOwner, Unit> onStop;
    public final Function1<LifecycleOwner, Unit> onDestroy;
    public final Function2<LifecycleOwner, Lifecycle.Event, Unit> onAny;

    /**
     * Arguments are taken by position: create, start, resume, pause, stop, destroy, then the
     * two-argument catch-all. The raw Function types are stored into typed fields unchecked, so a
     * mismatched lambda fails only when it is invoked.
     */
    public LifecycleEventDispatcher(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2) {
        this.onCreate = function1;
        this.onStart = function12;
        this.onResume = function13;
        this.onPause = function14;
        this.onStop = function15;
        this.onDestroy = function16;
        this.onAny = function2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Each case invokes at most one callback. Any other event value, such as ON_ANY, falls to
        // default and reaches only the catch-all below.
        switch (event) {
            case ON_CREATE:
                Function1<LifecycleOwner, Unit> function1 = this.onCreate;
                if (function1 != null) {
                    function1.invoke(lifecycleOwner);
                    break;
                }
                break;
            case ON_START:
                Function1<LifecycleOwner, Unit> function12 = this.onStart;
                if (function12 != null) {
                    function12.invoke(lifecycleOwner);
                    break;
                }
                break;
            case ON_RESUME:
                Function1<LifecycleOwner, Unit> function13 = this.onResume;
                if (function13 != null) {
                    function13.invoke(lifecycleOwner);
                    break;
                }
                break;
            case ON_PAUSE:
                Function1<LifecycleOwner, Unit> function14 = this.onPause;
                if (function14 != null) {
                    function14.invoke(lifecycleOwner);
                    break;
                }
                break;
            case ON_STOP:
                Function1<LifecycleOwner, Unit> function15 = this.onStop;
                if (function15 != null) {
                    function15.invoke(lifecycleOwner);
                    break;
                }
                break;
            case ON_DESTROY:
                Function1<LifecycleOwner, Unit> function16 = this.onDestroy;
                if (function16 != null) {
                    function16.invoke(lifecycleOwner);
                    break;
                }
                break;
            default:
                break;
        }
        // Runs after the switch for every event, including events with no matching callback, so
        // one handler can observe the whole sequence.
        Function2<LifecycleOwner, Lifecycle.Event, Unit> function2 = this.onAny;
        if (function2 != null) {
            function2.invoke(lifecycleOwner, event);
        }
    }
}
