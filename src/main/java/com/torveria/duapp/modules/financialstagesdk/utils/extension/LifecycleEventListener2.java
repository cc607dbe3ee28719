/*
 * Lifecycle observer that forwards each event to an optional callback for that event, passing the
 * owner. It then calls an optional catch-all callback that receives both the owner and the event.
 * Any callback may be null and is then skipped.
 */
package com.torveria.duapp.modules.financialstagesdk.utils.extension;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LifecycleEventListener2 implements LifecycleEventObserver {


    /**
     * Parameters run in lifecycle order, from create through destroy, followed by the catch-all;
     * each slot is stored as given.
     */
    public LifecycleEventListener2(Function1 onCreateAction, Function1 onStartAction,
                                   Function1 onResumeAction,
                                   Function1 onPauseAction,
                                   Function1 onStopAction,
                                   Function1 onDestroyAction,  Function2 onAnyEventAction) {
        this.onCreateAction = onCreateAction;
        this.onStartAction = onStartAction;

        this.onResumeAction = onResumeAction;
        this.onPauseAction = onPauseAction;
        this.onStopAction = onStopAction;
        this.onDestroyAction = onDestroyAction;
        this.onAnyEventAction = onAnyEventAction;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // At most one per-event callback runs for a given event, and it runs before the catch-all.
        switch (event) {
            case ON_CREATE:
                if (this.onCreateAction != null) {
                    this.onCreateAction.invoke(owner);
                }
                break;
            case ON_START:
                if (this.onStartAction != null) {
                    this.onStartAction.invoke(owner);
                }
                break;
            case ON_RESUME:
                if (this.onResumeAction != null) {
                    this.onResumeAction.invoke(owner);
                }
                break;
            case ON_PAUSE:
                if (this.onPauseAction != null) {
                    this.onPauseAction.invoke(owner);
                }
                break;
            case ON_STOP:
                if (onStopAction != null) {
                    onStopAction.invoke(owner);
                }
                break;
            case ON_DESTROY:
                if (onDestroyAction != null) {
                    onDestroyAction.invoke(owner);
                }
                break;
            // ON_ANY and any other value reach only the catch-all below.
            default:
                break;
        }

        // Runs for every event after the matching per-event callback, so it sees ON_DESTROY after
        // onDestroyAction has run.
        if (onAnyEventAction != null) {
            onAnyEventAction.invoke(owner, event);
        }

    }

    /**
     * Per-event callbacks are raw Function1 and receive the LifecycleOwner as their only argument;
     * their return values are ignored.
     */
    public final Function1 onCreateAction;
    public final Function1 onStartAction;
    public final Function1 onResumeAction;
    public final Function1 onPauseAction;
    public final Function1 onStopAction;
    public final Function1 onDestroyAction;
    /**
     * Receives the owner and the event; its return value is ignored.
     */
    public final Function2 onAnyEventAction;

}
