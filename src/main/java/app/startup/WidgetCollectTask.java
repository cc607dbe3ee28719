package app.startup;

import android.app.Application;

import com.torveria.duapp.libs.widgetcollect.WidgetCollector;

import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Warms the data collector before the data-collect task (TASK_DATA_COLLECT) sets it up.
 */
public final class WidgetCollectTask extends TaskBootstrap {

    public WidgetCollectTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        WidgetCollector.getInstance();
    }
}
