/*
 * Retries a deferred translucency request when the message queue goes idle, always with
 * finishRequested true; returning false removes the handler after one run.
 */
package com.torveria.duapp.common.utils;

import android.os.MessageQueue;

public final class TranslucentIdleHandler implements MessageQueue.IdleHandler {
    public TranslucentIdleHandler(ActivityTranslucentUtil activity) {
        this.translucentUtil = activity;
    }

    public final ActivityTranslucentUtil translucentUtil;

    @Override
    public final boolean queueIdle() {
        this.translucentUtil.requestTranslucent(true);
        return false;
    }
}
