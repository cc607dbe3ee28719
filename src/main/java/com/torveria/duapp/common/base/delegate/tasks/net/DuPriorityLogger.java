package com.torveria.duapp.common.base.delegate.tasks.net;

import app.log2.AppLogger;
import com.torveria.duapp.libs.bpm.BM;

import priority.DuPriority;

/**
 * Sends DuPriority throwables to BM reporting and plain messages to the error log, both under the
 * "DuPriority" tag.
 */
public final class DuPriorityLogger implements DuPriority.LogSink {

    @Override
    public final void logError(Throwable data) {
        BM.app().e("DuPriority", data);
    }

    @Override
    public final void log(String msg) {
        AppLogger.tag("DuPriority").error(msg);
    }
}
