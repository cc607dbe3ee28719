/*
 * Watches activity starts and stops to spot a return to the foreground and, when the patch config
 * allows it, runs the patch again as a hot start. Each stop decrements the static activityCount
 * and records the time in config.lastActivityTime. A start that finds the count at 0 and more than
 * 6000 ms since that time takes the hot-start branch, and only then increments the count. The
 * other lifecycle callbacks do nothing.
 */
package app.robust.monitor;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.torveria.duapp.modules.du_mall_account.wallet.callback.WalletListCallbackAdapter;

import patch.robust.PatchConfig;
import patch.robust.PatchManager;

public final class LaunchTracker implements Application.ActivityLifecycleCallbacks {

    public final LaunchConfig.LaunchCallback callback;
    public final LaunchConfig config;

    public LaunchTracker(LaunchConfig config, WalletListCallbackAdapter callback) {
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        RobustLog.logError("onActivityStarted " + LaunchConfig.activityCount + " " + System.currentTimeMillis());
        // Returning to the foreground after more than 6 seconds counts as a hot start
        if (LaunchConfig.activityCount == 0 && System.currentTimeMillis() - config.lastActivityTime > 6000L) {
            // The cast to the adapter always holds, since the constructor only accepts that type.
            // Its delegate is then used as the PatchManager.
            PatchManager patchManager = (PatchManager) ((WalletListCallbackAdapter) callback).delegate;
            PatchConfig patchConfig = patchManager.config;
            if (patchConfig == null) {
                RobustLog.log("hot start invalid: mBuild is null");
            } else if (!patchConfig.debug) {
                RobustLog.log("hot start invalid: isEnable is false");
            } else if (!PatchManager.isRunning) {
                // isColdStart is cleared before startPatch is called. If a patch run is already in
                // progress, nothing is logged or started.
                PatchManager.isColdStart = false;
                RobustLog.log("hot start");
                patchManager.startPatch();
            }
        }
        LaunchConfig.activityCount++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        RobustLog.logError("onActivityStopped " + LaunchConfig.activityCount);
        LaunchConfig.activityCount--;
        config.lastActivityTime = System.currentTimeMillis();
    }
}
