package app.debug;

import com.torveria.duapp.common.bean.IMEnvConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The host environment of the stand-in server (stubs/server, standin.server.StandInServer): every
 * service host that RestClient and HostManager read is the stand-in's base URL, and so is the
 * hot-fix fetch's host in app.host.HostConfig. With the host
 * preferences empty, as on a fresh install, every Retrofit of the app then calls the stand-in.
 */
public final class StandInConfig extends HostConfig {
    private final String baseUrl;

    public StandInConfig(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** Adds the environment of a stand-in at baseUrl to HostManager's list and selects it. */
    @SuppressWarnings("unchecked")
    public static StandInConfig install(String baseUrl) {
        StandInConfig config = new StandInConfig(baseUrl);
        HostManager.hosts.add(config);
        HostManager.hostIndex = HostManager.hosts.size() - 1;
        // Of app.host.HostConfig's host names, the hot-fix fetch's test host is read over plain http,
        // which the stand-in speaks; the others are read over https, whose handshake it never answers.
        app.host.HostConfig.hosts.put("t1-app", java.net.URI.create(baseUrl).getAuthority());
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
