/*
 * A Runnable that takes a QsnEntranceBase in its constructor without storing it.
 */
package com.torveria.duapp.modules.qsn_common.impl;

public final class ShowRunnable implements Runnable {

    public ShowRunnable(QsnEntranceBase qsnEntranceBase) {
    }

    @Override
    public final void run() {
        // Always throws a NullPointerException.
        throw null;
    }
}
