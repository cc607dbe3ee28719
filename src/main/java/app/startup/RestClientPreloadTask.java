package app.startup;

import android.app.Application;

import api.model.RestClient;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Warms the request client early (its class and instance) so TASK_RESTCLIENT finds it made.
 */
public final class RestClientPreloadTask extends TaskBootstrap {

    public RestClientPreloadTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        RestClient.getInstance();
    }
}
