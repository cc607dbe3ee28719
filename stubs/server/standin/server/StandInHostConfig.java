/*
 * Part of the stand-in server (stubs/server/): a host environment of app.debug.HostManager whose
 * every service host (the keys that RestClient and HostManager read) is the stand-in's base URL.
 * With the host preferences empty, which is how RestClient finds them on a fresh install, every
 * Retrofit of the app then calls the stand-in.
 */
package standin.server;

import com.torveria.duapp.common.bean.IMEnvConfig;

import java.util.HashMap;
import java.util.Map;

import app.debug.HostConfig;
import app.debug.HostManager;

public final class StandInHostConfig extends HostConfig {
    private final String baseUrl;

    public StandInHostConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Adds an environment for the server to HostManager's list and selects it. */
    @SuppressWarnings("unchecked")
    public static StandInHostConfig install(StandInServer server) {
        StandInHostConfig config = new StandInHostConfig(server.baseUrl());
        HostManager.hosts.add(config);
        HostManager.hostIndex = HostManager.hosts.size() - 1;
        return config;
    }

    @Override
    public Map<String, String> getHostMap() {
        HashMap<String, String> map = new HashMap<>(4);
        map.put("JAVA", baseUrl);
        map.put("PHP", baseUrl);
        map.put("DEWU_JAVA", baseUrl);
        map.put("DEWU_PHP", baseUrl);
        return map;
    }

    @Override
    public String getEnvName() {
        return "StandIn";
    }

    @Override
    public IMEnvConfig getEnvConfig() {
        return IMEnvConfig.RELEASE;
    }
}
