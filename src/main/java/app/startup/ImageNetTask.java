package app.startup;

import android.app.Application;

import api.model.RestClient;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Builds the image loader's HTTP client once the shared HTTP core is set up (OkHttpCore), before
 * the image library is initialised (TASK_DU_IMAGE).
 */
public final class ImageNetTask extends TaskBootstrap {

    public ImageNetTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        RestClient.getInstance().getImageClient();
    }
}
