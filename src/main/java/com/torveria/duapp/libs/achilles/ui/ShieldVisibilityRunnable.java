/*
 * Runnable that, when run, calls onShieldVisible on every listener in ShieldEvent.listeners,
 * iterating a copy-on-write snapshot. FragmentCheckHandler submits it with true once its fragment
 * is attached.
 */
package com.torveria.duapp.libs.achilles.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import event.ShieldEventListener;

public final class ShieldVisibilityRunnable implements Runnable {

    /**
     * Chooses which branch of run executes; both branches call onShieldVisible on every listener,
     * so the value does not change which callback fires.
     */
    public final boolean enabled;

    public ShieldVisibilityRunnable(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void run() {

        if (enabled) {
            Iterator iterator = ((CopyOnWriteArrayList) ShieldEvent.listeners).iterator();
            while (iterator.hasNext()) {
                ((ShieldEventListener) iterator.next()).onShieldVisible();
            }

        } else {
            Iterator iterator = ((CopyOnWriteArrayList) ShieldEvent.listeners).iterator();
            while (iterator.hasNext()) {
                ((ShieldEventListener) iterator.next()).onShieldVisible();
            }
        }

    }
}
