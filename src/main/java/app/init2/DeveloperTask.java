/*
 * In debug or pre-release environments, looks up the developer service and, when one is
 * registered, initialises its debug tools with the task's instance, shows the debug panel and
 * enables debug mode, in that order.
 */
package app.init2;

import android.app.Application;

import app.debug.EnvFlags;
import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import com.torveria.duapp.modules.router.service.IDeveloperService;

import org.jetbrains.annotations.NotNull;

public final class DeveloperTask extends TaskBootstrap {

    @Override
    public void onTaskRun(@NotNull String activeProcess) {
        if (EnvFlags.enabled || EnvFlags.preReleaseEnabled) {
            IDeveloperService developerService = ServiceLocator.getDeveloperService();
            // With no developer service registered, the task does nothing even when the flags are
            // on.
            if (developerService != null) {
                developerService.initDebugTools(instance);
                developerService.showDebugPanel();
                developerService.enableDebugMode();
            }
        }
    }

    public DeveloperTask(Application app, String process, boolean inMain) {
        super(app, process, inMain);
    }
}
