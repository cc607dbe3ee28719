/*
 * Supplies two remote config values to the config adapter interface, each read through
 * RemoteConfigHelper with a local fallback default.
 */
package app.adapter;

import app.host.HostConfig;

import com.torveria.duapp.common.helper.RemoteConfigHelper;
import com.torveria.duapp.libs.fenriria.adapter.ConfigCenterAdapter;

import org.jetbrains.annotations.NotNull;

public final class AppConfigAdapter implements ConfigCenterAdapter {
    @Override
    @NotNull
    public final String getFenririaHostConfig() {
        // The fallback is the host registered under "cdn".
        return RemoteConfigHelper.getString("", "load_host_config", HostConfig.getHost("cdn"));
    }

    @Override
    public final boolean getNeedFetchConfig() {
        return RemoteConfigHelper.getBoolean("", "needFetchConfig518", false);
    }
}
