package app.ralredor;

import app.config2.ConfigModule;
import app.log2.AppLogger;

/**
 * 静态配置变更监听器
 */
public final class RalreDorConfigListener implements ConfigModule {

    @Override
    public final String getName() {
        return "merge_host";
    }

    /**
     * The pushed json is only logged. Refreshing is left to RalreDorManager.updateConfigData.
     */
    @Override
    public final void applyValue(String json) {
        AppLogger.tag("ralreDor").info("ConfigCenter onConfigChange json = " + json);
        RalreDorManager.updateConfigData();
    }
}
