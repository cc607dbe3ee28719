/*
 * Shared static registry of shield event listeners, read by the create, destroy and visibility
 * runnables. The copy-on-write list lets those runnables iterate while other threads add or remove
 * listeners; a change made mid-dispatch is not seen by that pass.
 */
package com.torveria.duapp.libs.achilles.ui;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.CopyOnWriteArrayList;

import event.ShieldEventListener;

public final class ShieldEvent {

    public final static CopyOnWriteArrayList<ShieldEventListener> listeners = new CopyOnWriteArrayList<ShieldEventListener>();

    public final static ShieldEvent instance = new ShieldEvent();

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

}
