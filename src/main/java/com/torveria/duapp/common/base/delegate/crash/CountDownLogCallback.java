/*
 * Releases one CountDownLatch count when a single log item's send ends, whether it succeeds or
 * fails.
 */
package com.torveria.duapp.common.base.delegate.crash;

import com.torveria.duapp.libs.widgetcollect.sls.LogException;

import java.util.concurrent.CountDownLatch;

import org.jetbrains.annotations.NotNull;

import log.callback2.LogCallback;
import sls.LogItem;
import sls.LogResult;

public final class CountDownLogCallback implements LogCallback<LogItem, LogResult> {

    public final CountDownLatch latch;

    public CountDownLogCallback(CountDownLatch latch) {

        this.latch = latch;
    }

    @Override
    public final void onSuccess(@NotNull LogItem request, @NotNull LogResult result) {
        latch.countDown();
    }

    @Override
    public final void onFailure(@NotNull LogItem request, @NotNull LogException logException) {
        // A failure also counts down, so a thread awaiting the latch is released by any outcome
        // and does not wait for a success that never arrives.
        latch.countDown();
    }

}
