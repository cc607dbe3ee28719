/*
 * Release environment entry: a fixed four-key host map, the name "Release" and
 * IMEnvConfig.RELEASE.
 */
package app.debug;

import com.torveria.duapp.common.bean.IMEnvConfig;

import java.util.HashMap;
import java.util.Map;

public final class ReleaseConfig extends HostConfig {

    @Override
    public Map<String, String> getHostMap() {
        // A new map is built on each call, so a caller that edits it does not change later
        // lookups.
        HashMap<String, String> map = new HashMap<>(4);
        map.put("JAVA", "https://m-app.vendor.example/");
        map.put("PHP", "https://m-app.vendor.example/");
        map.put("DEWU_JAVA", "https://app.vendor.example/");
        map.put("DEWU_PHP", "https://m.vendor.example/");
        return map;
    }

    @Override
    public String getEnvName() {
        return "Release";
    }

    @Override
    public IMEnvConfig getEnvConfig() {
        return IMEnvConfig.RELEASE;
    }
}
