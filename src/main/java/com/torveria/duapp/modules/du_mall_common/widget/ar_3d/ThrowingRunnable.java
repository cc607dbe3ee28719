/*
 * The run method always throws a NullPointerException, because Java throws that for throw null.
 */
package com.torveria.duapp.modules.du_mall_common.widget.ar_3d;

public final class ThrowingRunnable implements Runnable {
    @Override
    public final void run() {
        throw null;
    }
}
