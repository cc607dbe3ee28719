/*
 * Guards a task with a view check: run executes the stored task only while ViewAliveKt.isViewAlive
 * reports the view alive, and otherwise drops it without retrying.
 */
package com.torveria.duapp.libs.common_search.utils;

import android.view.View;

import com.torveria.duapp.common.base.delegate.tasks.optimize.business.MultiTaskRunnable;
import com.torveria.duapp.common.extension.ViewAliveKt;

public final class ViewVisibleRunnable implements Runnable {

    public final View view;

    public final Runnable task;

    public ViewVisibleRunnable(View view, MultiTaskRunnable multiTaskRunnable) {
        this.view = view;
        this.task = multiTaskRunnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (ViewAliveKt.isViewAlive(this.view)) {
            this.task.run();
        }
    }
}
