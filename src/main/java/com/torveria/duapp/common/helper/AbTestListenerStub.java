/*
 * Implements PullDebugReporter.DebugSink without declaring any members of its own.
 */
package com.torveria.duapp.common.helper;

import app.abtest.PullDebugReporter;

public final class AbTestListenerStub implements PullDebugReporter.DebugSink {
}
