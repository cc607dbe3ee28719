package appinit;

import app.init.InitTask;

import com.torveria.duapp.common.base.delegate.tasks.optimize.OptimizedApplication;
import com.torveria.duapp.libs.lighting.LightingManager;

import kotlin.Unit;

/**
 * The later init: runs the launch tasks that were held back until the home page was drawn (or
 * idle).
 */
public final class LaterInitListener extends InitTask {
    public final OptimizedApplication application;

    public LaterInitListener(OptimizedApplication application) {
        this.application = application;
    }

    @Override
    public Unit invoke() {
        LightingManager.releaseLaterInitTasks();
        return Unit.INSTANCE;
    }
}
