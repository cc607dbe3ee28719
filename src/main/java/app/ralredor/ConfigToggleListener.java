/*
 * Refreshes the merged-host configuration each time the app comes to the foreground, unless
 * isSwitch is true.
 */
package app.ralredor;

import app.monitor.ActivityLifecycleTracker;

/**
 * 生命周期回调中刷新合并域名配置
 */
public final class ConfigToggleListener extends ActivityLifecycleTracker.LifecycleListener {

    @Override
    public final void onForeground(boolean isSwitch) {
        if (!isSwitch) {
            RalreDorManager.updateConfigData();
        }
    }
}
