/*
 * Frame callback that logs an error and takes the given SplitFrameViewModel out of timeout mode on
 * the frame where it runs.
 */
package com.torveria.duapp.libs.du_component.framing;

import android.view.Choreographer;

import logging.LoggerKt;

public final class ExceptionTimeoutResetCallback implements Choreographer.FrameCallback {
    public final SplitFrameViewModel viewModel;

    public ExceptionTimeoutResetCallback(SplitFrameViewModel splitFrameViewModel) {
        this.viewModel = splitFrameViewModel;
    }

    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long j) {
        LoggerKt.tag("SplitFrameViewModel").error("exit exception timeOutMode");
        this.viewModel.timeoutMode = false;
    }
}
