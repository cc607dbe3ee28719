/*
 * Runnable that ignores its constructor argument and always throws NullPointerException when run.
 */
package com.torveria.duapp.libs.seller_homes.qsn.impl;

public final class NullRunnable implements Runnable {
    public NullRunnable(QsnEntranceBase base) {}

    @Override
    public final void run() {
        throw null;
    }
}
