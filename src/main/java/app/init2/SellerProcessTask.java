/*
 * Startup task limited to the two seller process names returned by executeProcess. When the debug
 * flag is on and a developer service is registered, it turns debug mode off in that process.
 */
package app.init2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.debug.EnvFlags;
import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

public final class SellerProcessTask extends TaskBootstrap {

    @NonNull
    @Override
    public String[] executeProcess() {
        // These names decide which processes the bootstrap framework runs this task in; any other
        // process never calls onTaskRun.
        return new String[]{"com.melnetec.seller", "com.melnetec.seller:plugin"};
    }

    @Override
    public void onTaskRun(@NotNull String activeProcess) {
        if (EnvFlags.enabled && ServiceLocator.getDeveloperService() != null) {
            ServiceLocator.getDeveloperService()
                    .disableDebugMode();
        }
    }

    public SellerProcessTask(Application app, String process, boolean inMain) {
        super(app, process, inMain);
    }
}
