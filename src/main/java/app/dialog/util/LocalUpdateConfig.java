/*
 * An update config whose store is built once, on first use, over a FallbackStore, so each read
 * yields its default.
 */
package app.dialog.util;

import update.impl.ConfigStore;

public final class LocalUpdateConfig extends BaseUpdateConfig {

    @Override
    public final ConfigStore createConfigStore() {
        if (configStore == null) {
            configStore = new ConfigStore(new FallbackStore());
        }
        return configStore;
    }
}
