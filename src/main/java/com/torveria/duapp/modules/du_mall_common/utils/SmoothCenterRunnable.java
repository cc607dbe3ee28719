/*
 * A Runnable that keeps one LinearSmoothCenterLayoutManager and, when run, reads it and ends as
 * the note in run() states.
 */
package com.torveria.duapp.modules.du_mall_common.utils;

public final class SmoothCenterRunnable implements Runnable {
    public final LinearSmoothCenterLayoutManager layoutManager;

    public SmoothCenterRunnable(LinearSmoothCenterLayoutManager linearSmoothCenterLayoutManager, int i2) {
        this.layoutManager = linearSmoothCenterLayoutManager;
    }

    @Override
    public final void run() {
        // Always ends in a NullPointerException
        layoutManager.getClass();
        throw null;
    }
}
