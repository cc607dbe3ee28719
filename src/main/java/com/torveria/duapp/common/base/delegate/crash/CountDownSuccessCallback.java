/*
 * Adapts an upload callback to a CountDownLatch. Both onFinish and onSuccess count it down once,
 * so a dispatcher that calls both releases two counts.
 */
package com.torveria.duapp.common.base.delegate.crash;

import java.util.concurrent.CountDownLatch;

import app.upload.LogUploadDispatcher;

public final class CountDownSuccessCallback implements LogUploadDispatcher.UploadCallback {

    public final CountDownLatch latch;

    public CountDownSuccessCallback(CountDownLatch latch) {

        this.latch = latch;
    }

    @Override
    public final void onFinish() {
        latch.countDown();
    }

    @Override
    public final void onSuccess() {
        latch.countDown();
    }

}
