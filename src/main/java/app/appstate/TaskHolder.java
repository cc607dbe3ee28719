/*
 * Holds an empty task list, a zero index, and a cache size copied from
 * MainThreadDetectTask.delayCacheSize at construction.
 */
package app.appstate;

import com.torveria.duapp.libs.duapm2.task.MainThreadDetectTask;

import java.util.AbstractList;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class TaskHolder {
    public final int index;

    public final int cacheSize;

    @NotNull
    public final AbstractList tasks;

    public TaskHolder() {
        this.index = 0;
        this.cacheSize = MainThreadDetectTask.delayCacheSize;
        this.tasks = new ArrayList();
    }
}
