/*
 * Adapts AndroidX lifecycle events to optional callbacks, one per standard event plus one for
 * every event. onStateChanged calls the callback matching the event with the owner, then calls the
 * catch-all with the owner and the event. Any callback may be null and is then skipped.
 */
package com.torveria.duapp.libs.du_component.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEventDispatcher implements LifecycleEventObserver {

    public final Function1 onCreateListener;

    public final Function2 onEventListener;

    public final Function1 onPauseListener;

    public final Function1 onResumeListener;

    public final Function1 onStartListener;

    public final Function1 onStopListener;

    public final Function1 onDestroyListener;

    /**
     * Parameters are positional and six share the Function1 type: create, start, resume, pause,
     * stop, destroy, then the Function2 catch-all. Putting any two in the wrong order makes those
     * callbacks fire on each other's events.
     */
    public LifecycleEventDispatcher(Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, Function2 function2) {
        this.onCreateListener = function1;
        this.onStartListener = function12;
        this.onResumeListener = function13;
        this.onPauseListener = function14;
        this.onStopListener = function15;
        this.onDestroyListener = function16;
        this.onEventListener = function2;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {

        // Each of the six standard events calls at most one specific callback. Events without a
        // case, such as ON_ANY, call none.
        switch (event) {
            case ON_CREATE:
                if (this.onCreateListener != null) {
                    this.onCreateListener.invoke(source);
                    break;
                }
                break;
            case ON_START:
                if (this.onStartListener != null) {
                    this.onStartListener.invoke(source);
                    break;
                }
                break;
            case ON_RESUME:
                if (this.onResumeListener != null) {
                    this.onResumeListener.invoke(source);
                    break;
                }
                break;

            case ON_PAUSE:
                if (this.onPauseListener != null) {
                    this.onPauseListener.invoke(source);
                    break;
                }
                break;
            case ON_STOP:
                if (this.onStopListener != null) {
                    this.onStopListener.invoke(source);
                    break;
                }
                break;
            case ON_DESTROY:
                if (this.onDestroyListener != null) {
                    this.onDestroyListener.invoke(source);
                    break;
                }
                break;
            default:
                break;
        }
        // Runs after the specific callback, for every event including unmatched ones, so a
        // listener here sees ON_PAUSE after onPauseListener has run.
        if (this.onEventListener != null) {
            this.onEventListener.invoke(source, event);
        }
    }
}
