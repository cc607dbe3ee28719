package app.monitor2;

import android.app.Application;

import androidx.annotation.NonNull;

import app.log2.AppLogger;
import app.router.ServiceLocator;
import app.task2.TaskBootstrap;

import org.jetbrains.annotations.NotNull;

public final class SellerInitTask extends TaskBootstrap {
    /** The service SDK's app key (OptimizedApplication sets it on the "RestServitorTask"). */
    public String appKey;

    public SellerInitTask(Application app, String processName, boolean isMain) {
        super(app, processName, isMain);
    }

    @NonNull
    @Override
    public String[] executeProcess() {
        // Runs only in the main seller process and its plugin process.
        return new String[]{"com.melnetec.seller", "com.melnetec.seller:plugin"};
    }

    @Override
    public void onTaskRun(@NotNull String p) {
        // The same application instance goes through initServizio, init and startServizio, in that order.
        ServiceLocator.getServizioService().initServizio(instance);

        ServiceLocator.getServizioService().init(instance);
        ServiceLocator.getServizioService().startServizio(instance);

        // The callback only prints the outcome.
        AppLogger.manualUpload(0L, 0L, 0L, 3, new InitCallback());
    }
}
