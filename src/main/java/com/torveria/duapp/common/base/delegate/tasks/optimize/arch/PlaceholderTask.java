/*
 * A task built with no application, no process name and a false flag, and with no behaviour of its
 * own.
 */
package com.torveria.duapp.common.base.delegate.tasks.optimize.arch;

import app.task2.TaskBootstrap;

public final class PlaceholderTask extends TaskBootstrap {
    public static final int defaultValue = 0;

    protected PlaceholderTask() {
        super(null, null, false);
    }
}
