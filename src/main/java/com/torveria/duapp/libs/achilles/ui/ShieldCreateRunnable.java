/*
 * Runnable that calls onShieldCreated on each listener registered in ShieldEvent.listeners,
 * iterating a copy-on-write snapshot so concurrent registration cannot disturb the loop.
 */
package com.torveria.duapp.libs.achilles.ui;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import event.ShieldEventListener;

public final class ShieldCreateRunnable implements Runnable {
    @Override
    public final void run() {
        Iterator iterator = ((CopyOnWriteArrayList) ShieldEvent.listeners).iterator();

        while (iterator.hasNext()) {
            ((ShieldEventListener) iterator.next()).onShieldCreated();
        }

    }
}
