package app.init;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;

import app.log2.AppLogger;

/**
 * Writes the system's memory warnings to the app log, with the process's launch type.
 */
public final class ComponentCallbacksHandler implements ComponentCallbacks2 {
    public final OptimizedApplication application;

    public ComponentCallbacksHandler(OptimizedApplication application) {
        this.application = application;
    }

    @Override
    public void onTrimMemory(int level) {
        AppLogger.tag("ComponentCallbacks").info("onTrimMemory level:" + level
                + ", launchType:" + OptimizedApplication.launchType);
    }

    @Override
    public void onLowMemory() {
        AppLogger.tag("ComponentCallbacks").warn("onLowMemory, launchType:" + OptimizedApplication.launchType);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
    }
}
