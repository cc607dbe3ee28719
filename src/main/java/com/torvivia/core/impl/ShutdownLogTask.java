/*
 * Reading the tag initializes DuConnector.LogTag, and getClass throws NullPointerException if
 * LogConfig.sink is null; nothing else happens when this runs.
 */
package com.torvivia.core.impl;

import com.torvivia.core.impl.connector.DuConnector;

import common.function.ThrowingAction;

import logging.LogConfig;
import logging.LogSink;

public final class ShutdownLogTask implements ThrowingAction {
    @Override
    public final void run() {
        LogSink sink = LogConfig.sink;
        String tag = DuConnector.LogTag.tag;
        sink.getClass();
    }
}
