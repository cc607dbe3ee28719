/*
 * Abstract description of one server environment: its host map, display name and IMEnvConfig.
 */
package app.debug;

import com.torveria.duapp.common.bean.IMEnvConfig;

import java.util.Map;

public abstract class HostConfig {

    public abstract Map<String, String> getHostMap();

    public abstract String getEnvName();

    public abstract IMEnvConfig getEnvConfig();
}
