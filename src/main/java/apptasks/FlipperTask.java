package apptasks;

import android.app.Application;

import app.debug.EnvFlags;
import app.log2.AppLogger;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

/**
 * Launch task "FlipperTasK": the desktop debugging inspector, which only debug builds start, in
 * the main process, after the image library (TASK_DU_IMAGE) whose caches it shows. This build
 * bundles no inspector client (its native bridge does not run on the JVM), so a debug start logs
 * that and goes on; release builds do nothing.
 */
public final class FlipperTask extends TaskBootstrap {

    public FlipperTask(Application application, String name, boolean async) {
        super(application, name, async);
    }

    @NotNull
    @Override
    public String[] executeProcess() {
        return new String[]{"com.melnetec.seller"};
    }

    @Override
    public void onTaskRun(@NotNull String processName) {
        if (EnvFlags.enabled) {
            AppLogger.tag("FlipperTask").info("no debug inspector client in this build");
        }
    }
}
